// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps.model;

/** Something drawn on the map (marker, polyline). */
public abstract class BaseOverlay {
}
