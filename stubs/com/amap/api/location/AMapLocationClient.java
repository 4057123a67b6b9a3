// Stand-in for the map maker's location SDK (com.amap.api.location), which needs a device: it
// reports the position that the app's settings name (string resources map_device_latitude,
// map_device_longitude, map_device_province, map_device_city) as a device would, on the main
// looper, once or every interval. Without a location permission the fix carries error code 12;
// before the privacy consent (updatePrivacyShow/updatePrivacyAgree) the client can't be made.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fix = this::reportFix;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("the privacy policy has not been shown and agreed to");
        }
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Only the option's once flag, interval and address flag are read here; its mode, HTTP timeout
     * and once-latest flag change nothing, unlike in the SDK.
     */
    private void reportFix() {
        AMapLocation location = new AMapLocation("lbs");
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            location.setLatitude(Double.parseDouble(setting("map_device_latitude")));
            location.setLongitude(Double.parseDouble(setting("map_device_longitude")));
            if (option.isNeedAddress()) {
                location.setProvince(setting("map_device_province"));
                location.setCity(setting("map_device_city"));
            }
        } else {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("缺少定位权限");
        }
        if (!option.isOnceLocation()) {
            handler.postDelayed(fix, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The SDK reads no app resources. Here a missing name makes getIdentifier give 0 and getString
     * throw on the main looper, and a latitude or longitude that is not a number throws as well.
     */
    private String setting(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
