// Stand-in for the map maker's place search SDK (com.amap.api.services): see PlaceIndex.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

/** What both searches' bounds hold: a circle of range metres around a centre. */
abstract class PlaceBound {
    private final LatLonPoint center;
    private final int range;

    PlaceBound(LatLonPoint center, int range) {
        this.center = center;
        this.range = range;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public int getRange() {
        return range;
    }
}
