// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps;

/** Hears the touch gestures made on a map. */
public interface AMapGestureListener {
    void onDoubleTap(float x, float y);

    void onSingleTap(float x, float y);

    void onFling(float velocityX, float velocityY);

    void onScroll(float distanceX, float distanceY);

    void onLongPress(float x, float y);

    void onDown(float x, float y);

    void onUp(float x, float y);
}
