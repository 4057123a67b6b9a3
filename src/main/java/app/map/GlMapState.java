/*
 * update replaces the whole camera with a new object; volatile lets other threads read the latest
 * one without locking.
 */
package app.map;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * The web map's camera as its page last reported it.
 */
public final class GlMapState {

    public volatile CameraPosition camera;

    public void update(double latitude, double longitude, float zoom, float bearing, float tilt) {
        camera = CameraPosition.builder().target(new LatLng(latitude, longitude)).zoom(zoom).bearing(bearing).tilt(tilt).build();
    }
}
