// Stand-in for the map maker's place search SDK (com.amap.api.services): see PlaceIndex.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

/** Searches places (PoiItem: name and address) around a point. */
public class PoiSearch {
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = PlaceIndex.checked(context);
        this.query = query;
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

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches now; the listener hears the result on the main looper. */
    public void searchPOIAsyn() {
        PoiResult result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (PoiItemV2 p : PlaceIndex.search(context, query, bound).pois) {
                pois.add(new PoiItem(p.getPoiId(), p.getLatLonPoint(), p.getTitle(), p.getSnippet()));
            }
            result = new PoiResult(pois);
        } catch (AMapException e) {
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        }
        PoiResult answer = result;
        int rCode = code;
        PlaceIndex.MAIN.post(() -> listener.onPoiSearched(answer, rCode));
    }
}
