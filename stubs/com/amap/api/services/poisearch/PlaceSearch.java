// Stand-in for the map maker's place search SDK (com.amap.api.services): see PlaceIndex.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;

/**
 * What both searches do: hold query, bound (a PlaceBound; the type parameters stay unbounded so
 * that callers outside the package see no package-private type) and listener; search now, answer
 * on the main looper.
 */
abstract class PlaceSearch<B, L, R> {
    private final Context context;
    private final PlaceQuery query;
    private B bound;
    private L listener;

    PlaceSearch(Context context, PlaceQuery query) throws AMapException {
        if (context == null) {
            throw new AMapException("no context to read the place data from");
        }
        this.context = context.getApplicationContext();
        this.query = query;
    }

    abstract R result(PlaceIndex.Page page);

    abstract void answer(L listener, R result, int rCode);

    public B getBound() {
        return bound;
    }

    public void setBound(B bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(L listener) {
        this.listener = listener;
    }

    /** Searches now, on the calling thread; the listener hears the result on the main looper. */
    public void searchPOIAsyn() {
        R result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            result = result(PlaceIndex.search(context, query, (PlaceBound) bound));
        } catch (AMapException e) {
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        }
        R answer = result;
        int rCode = code;
        PlaceIndex.MAIN.post(() -> answer(listener, answer, rCode));
    }
}
