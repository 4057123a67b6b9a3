// Stand-in for the map maker's 3D map SDK (com.amap.api.maps), whose map draws with native code
// for Android devices only: MapView is a plain view, its AMap keeps the camera and the markers as
// state, and nothing is drawn (a renderer is not rebuilt). Marker icons, camera updates, overlays
// and the web-map interfaces are plain holders; AMapUtils computes distances for real.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the map to the listener once the view is ready, on the main looper. */
    public void getMapAsyn(AMap.OnMapReadyListener listener) {
        map.queueEvent(() -> listener.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing here, while the SDK's view needs them to create, run and
     * free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }
}
