// Stand-in for the map maker's place search SDK (com.amap.api.services): see poisearch.PlaceIndex.
package com.amap.api.services.poisearch;

/** A place's business info: phone(s), today's opening hours and rating. */
public class Business {
    private String tel = "";
    private String opentimeToday = "";
    private String rating = "";

    public String getTel() {
        return tel;
    }

    public String getOpentimeToday() {
        return opentimeToday;
    }

    public String getmRating() {
        return rating;
    }
}
