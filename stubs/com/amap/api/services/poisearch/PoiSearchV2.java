// Stand-in for the map maker's place search SDK (com.amap.api.services): see PlaceIndex.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

/** Searches places (PoiItemV2: with business info and photos) around a point. */
public class PoiSearchV2 {
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.context = PlaceIndex.checked(context);
        this.query = query;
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

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches now, on the calling thread; the listener hears the result on the main looper. */
    public void searchPOIAsyn() {
        PoiResultV2 result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            PlaceIndex.Page page = PlaceIndex.search(context, query, bound);
            result = new PoiResultV2(page.pois, page.pageCount);
        } catch (AMapException e) {
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        }
        PoiResultV2 answer = result;
        int rCode = code;
        PlaceIndex.MAIN.post(() -> listener.onPoiSearched(answer, rCode));
    }
}
