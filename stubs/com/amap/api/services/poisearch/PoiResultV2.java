// Stand-in for the map maker's place search SDK (com.amap.api.services): see PlaceIndex.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

/** One page of a PoiSearchV2, and the count of pages the search has. */
public class PoiResultV2 {
    private final ArrayList<PoiItemV2> pois;
    private final int count;

    PoiResultV2(ArrayList<PoiItemV2> pois, int count) {
        this.pois = pois;
        this.count = count;
    }

    public ArrayList<PoiItemV2> getPois() {
        return pois;
    }

    public int getCount() {
        return count;
    }
}
