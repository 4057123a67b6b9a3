// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps.model;

import java.util.List;

/** A marker on the map: its options as state, and whether its info window is shown. */
public final class Marker extends BaseOverlay {
    private final List<Marker> owner;
    private final MarkerOptions options;
    private boolean infoWindowShown;

    /** A marker in the list of markers of a map (null: on no map). */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }
}
