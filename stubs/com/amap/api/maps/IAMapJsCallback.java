// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps;

/** Receives the web map page's events by name. */
public interface IAMapJsCallback {
    void nativeCall(String name, Object[] args);
}
