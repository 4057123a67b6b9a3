// Stand-in for the map maker's place search SDK (com.amap.api.services): see poisearch.PlaceIndex.
package com.amap.api.services.core;

/** A place found by PoiSearch: its name (title) and address (snippet). */
public class PoiItem {
    private final String title;
    private final String snippet;

    public PoiItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
