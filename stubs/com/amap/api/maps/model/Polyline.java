// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps.model;

/** A line drawn on the map (no renderer here: nothing to hold). */
public final class Polyline extends BaseOverlay {
}
