// Stand-in for the map maker's place search SDK (com.amap.api.services), which asks the maker's
// server: a small working replacement that searches the app's place data file (asset
// amap_places.json: a JSON array of places in PoiItemV2's shape) by keyword and type, within a
// radius of a centre, sorted by distance, a page at a time, and answers on the main looper as the
// SDK does.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class PlaceIndex {
    static final String FILE = "amap_places.json";
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** One page of the matches, and how many pages there are. */
    static final class Page {
        final ArrayList<PoiItemV2> pois = new ArrayList<>();
        int pageCount;
    }

    private PlaceIndex() {
    }

    /** The places matching the query within the bound (null: anywhere), page query.pageNum. */
    static Page search(Context context, PlaceQuery query, PlaceBound bound) throws AMapException {
        PoiItemV2[] places;
        try (Reader in = new InputStreamReader(context.getAssets().open(FILE), StandardCharsets.UTF_8)) {
            places = new Gson().fromJson(in, PoiItemV2[].class);
        } catch (Exception e) {
            throw new AMapException("place data unreadable: " + e);
        }
        List<PoiItemV2> matches = new ArrayList<>();
        for (PoiItemV2 place : places) {
            if (matchesKeyword(place, query.getQueryString()) && matchesType(place, query.getCategory())
                    && (bound == null || distance(bound.getCenter(), place.getLatLonPoint()) <= bound.getRange())) {
                matches.add(place);
            }
        }
        if (bound != null && query.isDistanceSort()) {
            matches.sort(Comparator.comparingDouble(p -> distance(bound.getCenter(), p.getLatLonPoint())));
        }
        Page page = new Page();
        int size = query.getPageSize();
        // Pages round up: 45 matches at 20 a page make 3 pages, page 3 holds 5 and page 4 is
        // empty. No matches make 0 pages.
        page.pageCount = (matches.size() + size - 1) / size;
        int from = (query.getPageNum() - 1) * size;
        if (from < matches.size()) {
            page.pois.addAll(matches.subList(from, Math.min(from + size, matches.size())));
        }
        return page;
    }

    private static boolean matchesKeyword(PoiItemV2 place, String keyword) {
        return keyword == null || keyword.isEmpty() || contains(place.getTitle(), keyword) || contains(place.getTypeDes(), keyword);
    }

    /** Types: names or codes joined by "|"; a code such as 070000 names its whole category 07. */
    private static boolean matchesType(PoiItemV2 place, String types) {
        if (types == null || types.isEmpty()) {
            return true;
        }
        // Matching is done here, while in the SDK the maker's server searches. A numeric type
        // matches by code prefix once trailing 00 pairs are dropped, so 050100 matches codes that
        // start with 0501. Any other type must be a substring of the type name.
        return Arrays.stream(types.split("\\|")).anyMatch(type -> type.matches("\\d+")
                ? place.getTypeCode() != null && place.getTypeCode().startsWith(type.replaceAll("(00)+$", ""))
                : contains(place.getTypeDes(), type));
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }
}
