// Stand-in for the map maker's place search SDK (com.amap.api.services): see PlaceIndex.
package com.amap.api.services.poisearch;

/** What both searches' queries hold: keyword, types, page size and number, distance sort (the city is not used). */
abstract class PlaceQuery {
    private final String queryString;
    private final String category;
    private int pageSize = 20;
    private int pageNum = 1;
    private boolean distanceSort = true;

    PlaceQuery(String queryString, String category, String city) {
        this.queryString = queryString;
        this.category = category;
    }

    public String getQueryString() {
        return queryString;
    }

    public String getCategory() {
        return category;
    }

    public int getPageSize() {
        return pageSize;
    }

    /** Pages hold 1 to 50 places. */
    public void setPageSize(int pageSize) {
        this.pageSize = Math.max(1, Math.min(50, pageSize));
    }

    public int getPageNum() {
        return pageNum;
    }

    /** Pages count from 1; a lower number asks for page 1. */
    public void setPageNum(int pageNum) {
        this.pageNum = Math.max(1, pageNum);
    }

    public boolean isDistanceSort() {
        return distanceSort;
    }

    public void setDistanceSort(boolean distanceSort) {
        this.distanceSort = distanceSort;
    }
}
