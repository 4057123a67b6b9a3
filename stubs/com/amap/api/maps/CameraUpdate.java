// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps;

import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

/** A change of the camera, made by CameraUpdateFactory. */
public final class CameraUpdate {
    private final AbstractCameraUpdateMessage message;

    CameraUpdate(AbstractCameraUpdateMessage message) {
        this.message = message;
    }

    public AbstractCameraUpdateMessage getCameraUpdateFactoryDelegate() {
        return message;
    }

    /** The update as the web map page reads it, e.g. {'type':'zoomTo','zoom':11.0}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{'type':'").append(message.nowType).append('\'');
        if (message.target != null) {
            sb.append(",'center':[").append(message.target.longitude).append(',').append(message.target.latitude).append(']');
        }
        if (message.nowType != AbstractCameraUpdateMessage.Type.changeCenter) {
            sb.append(",'zoom':").append(message.zoom);
        }
        return sb.append('}').toString();
    }
}
