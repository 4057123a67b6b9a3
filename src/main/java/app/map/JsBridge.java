/*
 * Drives a web-based map inside an IAMapWebView by turning Java calls into "javascript:name(args)"
 * strings. buildJsCall formats each call; callJs sends it through loadUrl, and callJsWithCallback
 * sends it through evaluateJavascript so that a result can come back. Calls made off the main
 * thread are posted to a main-looper handler, where a message with what 1 carries a script and
 * callback and any other message carries a URL. loadMapPage loads the page once, and createMap
 * waits until onPageLoaded has been called.
 */
package app.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.IAMapWebView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;

public final class JsBridge {

    public HandlerThread handlerThread = null;

    public Handler handler = null;

    public final IAMapWebView webView;

    /**
     * Set when createMap is asked for before the page has loaded, so that onPageLoaded can make
     * the call later.
     */
    public boolean createPending = false;

    /**
     * Lets loadMapPage load the page only once per bridge.
     */
    public boolean pageRequested = false;

    public boolean pageLoaded = false;

    public JsBridge(IAMapWebView webView, boolean loadNow) {
        this.webView = webView;
        // Receives the messages built by loadUrl (what 0, URL in obj) and callJsWithCallback (what
        // 1, script in the Bundle, callback in obj).
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                super.handleMessage(message);
                try {
                    if (message.what == 1) {
                        String string = message.getData().getString("js_call_key");
                        JsBridge.this.webView.evaluateJavascript(string, (ValueCallback) message.obj);
                    } else if (JsBridge.this.webView != null && message.obj != null) {
                        JsBridge.this.webView.loadUrl(message.obj.toString());
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        };
        if (loadNow) {
            loadMapPage();
        }
    }

    public final void loadMapPage() {
        if (!this.pageRequested) {
            this.pageRequested = true;
            boolean loadWorldVectorMap = MapsInitializer.isLoadWorldVectorMap();
            String worldVectorMapStyle = MapsInitializer.getWorldVectorMapStyle();
            String mapLanguage = MapsInitializer.getMapLanguage();
            // The URL carries the debug, worker preload and language settings, and adds
            // foreignStyle only when the world vector map is enabled.
            String url = loadWorldVectorMap ? String.format("file:///android_asset/liteAmap.html?platform=Androidf&foreignStyle=%s&isDebug=%s&isPreLoadWorkerJs=%s&language=%s", worldVectorMapStyle, Boolean.valueOf(MapsInitializer.isDebugMode()), Boolean.valueOf(MapsInitializer.isPreLoadWorkerJS()), mapLanguage) : String.format("file:///android_asset/liteAmap.html?platform=Androidf&isDebug=%s&isPreLoadWorkerJs=%s&language=%s", Boolean.valueOf(MapsInitializer.isDebugMode()), Boolean.valueOf(MapsInitializer.isPreLoadWorkerJS()), mapLanguage);
            loadUrl(url);
        }
    }

    public final void loadUrl(String url) {
        // On the main thread the web view is called directly; from other threads the URL is posted
        // to the main handler.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.webView.loadUrl(url);
        } else {
            Message obtainMessage = this.handler.obtainMessage();
            obtainMessage.obj = url;
            this.handler.sendMessage(obtainMessage);
        }
    }

    // Creates the map once the page has loaded, otherwise remembers the request.
    public final void createMap() {
        if (this.pageLoaded) {
            callJs("createMap", new Object[0]);
            this.createPending = false;
            return;
        }
        this.createPending = true;
    }

    /**
     * Must be called once the page has finished loading; the flag is set before createMap runs
     * again, so the replay takes the loaded path.
     */
    public final void onPageLoaded() {
        this.pageLoaded = true;
        if (this.createPending) {
            createMap();
        }
    }

    public final void updateOverlay(String id, String json) {
        // An empty or "{}" json is not sent; with debugging on it is only logged.
        if (!"{}".equals(json) && !TextUtils.isEmpty(json)) {
            callJs("updateOverlay", id, json);
        } else if (DebugConfig.enabled) {
            Logger.log(111, JsBridge.class.getSimpleName(), "updateOverlay null json", json);
        }
    }

    public final void removeOverlay(String id) {
        if (id != null) {
            callJs("removeOverlay", id);
        }
    }

    public final void addOverlay(String id, String json) {
        if (id != null && json != null) {
            callJs("addOverlay", id, json);
        }
    }

    public final void setZooms(float minZoom, float maxZoom) {
        callJs("setZooms", Float.valueOf(minZoom), Float.valueOf(maxZoom));
    }

    public final void setPitchEnable(boolean enabled) {
        // e.g. true gives javascript:updateMapOptions("{'pitchEnable' : true }"); the same pattern
        // serves the other option setters.
        callJs("updateMapOptions", "{'pitchEnable' : " + enabled + " }");
    }

    public final void setRotateEnable(boolean enabled) {
        callJs("updateMapOptions", "{'rotateEnable' : " + enabled + " }");
    }

    public final void setZoomEnable(boolean enabled) {
        callJs("updateMapOptions", "{'zoomEnable' : " + enabled + " }");
    }

    public final void setDragEnable(boolean enabled) {
        callJs("updateMapOptions", "{'dragEnable' : " + enabled + " }");
    }

    public final void screenToLngLat(float x, float y, ValueCallback valueCallback) {
        // The coordinates are wrapped in JsString so they are not quoted, e.g. (10, 20) gives
        // javascript:screenToLngLat([10.0,20.0]).
        callJsWithCallback("screenToLngLat", valueCallback, new JsString(String.format("[%s,%s]", Float.valueOf(x), Float.valueOf(y))));
    }

    public final void lngLatToScreen(double latitude, double longitude, ValueCallback valueCallback) {
        // The array puts longitude first, e.g. latitude 39.9 and longitude 116.4 give
        // [116.4,39.9].
        callJsWithCallback("lngLatToScreen", valueCallback, new JsString(String.format("[%s,%s]", Double.valueOf(longitude), Double.valueOf(latitude))));
    }

    public final void setMapStyle(int style) {
        // An empty string is sent as a second argument, e.g. javascript:setMapStyle(1,"").
        callJs("setMapStyle", Integer.valueOf(style), "");
    }

    public final void showMapLabel(boolean show) {
        callJs("showMapLabel", Boolean.valueOf(show));
    }

    public final void showMapBuilding(boolean show) {
        callJs("showMapBuilding", Boolean.valueOf(show));
    }

    public final void showTraffic(boolean show) {
        callJs("showTraffic", Boolean.valueOf(show));
    }

    public final void setTouchZoomCenter(boolean enabled) {
        callJs("updateMapOptions", "{'touchZoomCenter' : " + enabled + " }");
    }

    public final void setLimitBounds(LatLng latLng, LatLng latLng2) {
        // Each LatLng is written through its toString, without quotes.
        callJs("setLimitBounds", latLng, latLng2);
    }

    public final void callJsWithCallback(String function, ValueCallback valueCallback, Object... args) {
        if (this.webView != null) {
            // The script keeps its "javascript:" prefix here too, even though it goes to
            // evaluateJavascript.
            String script = buildJsCall(function, args);
            if (DebugConfig.enabled) {
                Logger.log(111, JsBridge.class.getSimpleName(), "callJsWithCallback", script);
            }
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                this.webView.evaluateJavascript(script, valueCallback);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("js_call_key", script);
            Message obtainMessage = this.handler.obtainMessage();
            obtainMessage.what = 1;
            obtainMessage.setData(bundle);
            obtainMessage.obj = valueCallback;
            this.handler.sendMessage(obtainMessage);
        }
    }

    public final void moveCamera(CameraUpdate cameraUpdate, boolean z, float currentZoom) {
        // A null update or delegate sends nothing.
        if (cameraUpdate != null && cameraUpdate.getCameraUpdateFactoryDelegate() != null) {
            switch (cameraUpdate.getCameraUpdateFactoryDelegate().nowType) {
                case newLatLngBounds:
                case newLatLngBoundsWithSize:
                    // Sends northeast, southwest, the animate flag and the padding as top, bottom,
                    // left, right divided by screen density, e.g. 48 px at density 3.0 becomes
                    // 16.0.
                    callJs("setBounds", cameraUpdate.getCameraUpdateFactoryDelegate().bounds.northeast, cameraUpdate.getCameraUpdateFactoryDelegate().bounds.southwest, Boolean.valueOf(z), new JsString(String.format("[%s,%s,%s,%s]", Float.valueOf(cameraUpdate.getCameraUpdateFactoryDelegate().paddingTop / DensityUtils.getDensity()), Float.valueOf(cameraUpdate.getCameraUpdateFactoryDelegate().paddingBottom / DensityUtils.getDensity()), Float.valueOf(cameraUpdate.getCameraUpdateFactoryDelegate().paddingLeft / DensityUtils.getDensity()), Float.valueOf(cameraUpdate.getCameraUpdateFactoryDelegate().paddingRight / DensityUtils.getDensity()))));
                    return;
                // The relative amount is added to the current zoom, e.g. 10 + 1 becomes
                // zoomTo(11).
                case zoomIn:
                case zoomOut:
                case zoomBy:
                    // Relative zoom changes are sent as an absolute zoom level
                    cameraUpdate = CameraUpdateFactory.zoomTo(currentZoom + cameraUpdate.getCameraUpdateFactoryDelegate().amount);
                    callJs("moveCamera", cameraUpdate.toString(), Boolean.valueOf(z));
                    break;
                default:
                    break;
            }
            // Other update types are sent through the update's toString.
            callJs("moveCamera", cameraUpdate.toString(), Boolean.valueOf(z));
        }
    }

    public final void destroy() {
        Handler handler = this.handler;
        if (handler != null) {
            // Pending posted calls are dropped first; destroyMap is then sent on its own, posted
            // again when called off the main thread.
            handler.removeCallbacksAndMessages(null);
        }
        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        callJs("destroyMap", new Object[0]);
    }

    /**
     * Strings are wrapped in double quotes, other objects are written through toString, and null
     * arguments are skipped, e.g. ("addOverlay", "m1", "{}") gives
     * javascript:addOverlay("m1","{}").
     */
    public static String buildJsCall(String function, Object... args) {
        StringBuffer stringBuffer = new StringBuffer();
        if (args != null) {
            int length = args.length;
            int i = 0;
            while (i < length) {
                Object obj = args[i];
                if (obj != null) {
                    if (obj instanceof String) {
                        stringBuffer.append('\"');
                        stringBuffer.append(obj.toString());
                        stringBuffer.append('\"');
                    } else {
                        stringBuffer.append(obj.toString());
                    }
                    if (i != length - 1) {
                        stringBuffer.append(",");
                    }
                }
                i++;
            }
        }
        return String.format("javascript:%s(%s)", function, stringBuffer.toString());
    }

    /**
     * Fire-and-forget: the call goes out as a URL, so no result comes back.
     */
    public final void callJs(String function, Object... args) {
        if (this.webView != null) {
            String script = buildJsCall(function, args);
            if (DebugConfig.enabled) {
                Logger.log(111, JsBridge.class.getSimpleName(), "callJS", script);
            }
            loadUrl(script);
        }
    }
}
