// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage.Type;

/** Makes camera updates: a zoom level, a new centre, or both. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        AbstractCameraUpdateMessage message = new AbstractCameraUpdateMessage(Type.zoomTo);
        message.zoom = zoom;
        return new CameraUpdate(message);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        AbstractCameraUpdateMessage message = new AbstractCameraUpdateMessage(Type.changeCenter);
        message.target = target;
        return new CameraUpdate(message);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        AbstractCameraUpdateMessage message = new AbstractCameraUpdateMessage(Type.newLatLngZoom);
        message.target = target;
        message.zoom = zoom;
        return new CameraUpdate(message);
    }
}
