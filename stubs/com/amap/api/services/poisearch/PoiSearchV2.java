// Stand-in for the map maker's place search SDK (com.amap.api.services): see PlaceIndex.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

/** Searches places (PoiItemV2: with business info and photos) around a point. */
public class PoiSearchV2 extends PlaceSearch<PoiSearchV2.SearchBound, PoiSearchV2.OnPoiSearchListener, PoiResultV2> {

    public PoiSearchV2(Context context, Query query) throws AMapException {
        super(context, query);
    }

    /** Which fields the answer fills (ALL: every one; the place data holds them all). */
    public static class ShowFields {
        public static final int ALL = -1;
        public int value = ALL;
    }

    public static class Query extends PlaceQuery {
        private final ShowFields showFields = new ShowFields();

        public Query(String query, String ctgr, String city) {
            super(query, ctgr, city);
        }

        public ShowFields getShowFields() {
            return showFields;
        }
    }

    public static class SearchBound extends PlaceBound {
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            super(center, radiusInMeters);
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    @Override
    PoiResultV2 result(PlaceIndex.Page page) {
        return new PoiResultV2(page.pois, page.pageCount);
    }

    @Override
    void answer(OnPoiSearchListener listener, PoiResultV2 result, int rCode) {
        listener.onPoiSearched(result, rCode);
    }
}
