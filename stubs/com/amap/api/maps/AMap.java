// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

import java.util.ArrayList;
import java.util.List;

/** The map of a MapView: its camera and markers kept as state (no renderer draws them). */
public final class AMap {
    private final Handler mapThread = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);
    private boolean myLocationEnabled;

    public interface OnMapReadyListener {
        void onMapReady(AMap map);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only the flag is kept here, while the SDK's map also shows the device's position on it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        AbstractCameraUpdateMessage m = update.getCameraUpdateFactoryDelegate();
        LatLng target = m.target != null ? m.target : camera.target;
        float zoom = m.nowType == AbstractCameraUpdateMessage.Type.changeCenter ? camera.zoom : m.zoom;
        camera = new CameraPosition(target, zoom, camera.tilt, camera.bearing);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /**
     * This gives every marker added and not removed, hidden or not and wherever the camera looks,
     * while the SDK gives only the markers on the screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Runs a map event on the map's thread (here the main looper), after the current one. */
    public void queueEvent(Runnable event) {
        mapThread.post(event);
    }
}
