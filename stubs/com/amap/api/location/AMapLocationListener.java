// Stand-in for the map maker's location SDK (com.amap.api.location): see AMapLocationClient.
package com.amap.api.location;

/** Receives the fixes an AMapLocationClient reports, on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
