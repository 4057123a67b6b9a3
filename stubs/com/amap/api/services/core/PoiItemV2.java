// Stand-in for the map maker's place search SDK (com.amap.api.services): see poisearch.PlaceIndex.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.Business;
import com.amap.api.services.poisearch.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * A place found by PoiSearchV2, as the place data file holds it: id, name (title), address
 * (snippet), district (adName), type code and name, point, business info and photos.
 */
public class PoiItemV2 {
    /**
     * Gson fills these fields from the data file by field name, so a place that lacks business or
     * photos keeps the empty ones set here.
     */
    private String poiId;
    private String title;
    private String snippet;
    private String adName;
    private String typeCode;
    private String typeDes;
    private LatLonPoint latLonPoint;
    private Business business = new Business();
    private List<Photo> photos = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdName() {
        return adName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public Business getBusiness() {
        return business;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
