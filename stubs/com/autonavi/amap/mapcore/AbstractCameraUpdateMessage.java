// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.autonavi.amap.mapcore;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** The content of a camera update: its type and the values that type uses. */
public class AbstractCameraUpdateMessage {
    public enum Type {
        zoomTo, changeCenter, newLatLngZoom, zoomIn, zoomOut, zoomBy, newLatLngBounds, newLatLngBoundsWithSize
    }

    public Type nowType;
    public LatLng target;
    public float zoom;
    public float amount;
    public LatLngBounds bounds;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    public AbstractCameraUpdateMessage(Type type) {
        this.nowType = type;
    }
}
