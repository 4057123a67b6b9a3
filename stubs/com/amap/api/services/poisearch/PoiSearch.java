// Stand-in for the map maker's place search SDK (com.amap.api.services): see PlaceIndex.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

/** Searches places (PoiItem: name and address) around a point. */
public class PoiSearch extends PlaceSearch<PoiSearch.SearchBound, PoiSearch.OnPoiSearchListener, PoiResult> {

    public PoiSearch(Context context, Query query) throws AMapException {
        super(context, query);
    }

    public static class Query extends PlaceQuery {
        public Query(String query, String ctgr, String city) {
            super(query, ctgr, city);
        }
    }

    public static class SearchBound extends PlaceBound {
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            super(center, radiusInMeters);
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    @Override
    PoiResult result(PlaceIndex.Page page) {
        // Each place keeps only its title and snippet, and the result holds no page count, unlike
        // the AMap SDK, whose PoiItem also has an id and point and whose PoiResult has a page
        // count.
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (PoiItemV2 p : page.pois) {
            pois.add(new PoiItem(p.getTitle(), p.getSnippet()));
        }
        return new PoiResult(pois);
    }

    @Override
    void answer(OnPoiSearchListener listener, PoiResult result, int rCode) {
        listener.onPoiSearched(result, rCode);
    }
}
