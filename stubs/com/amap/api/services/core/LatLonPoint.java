// Stand-in for the map maker's place search SDK (com.amap.api.services): see poisearch.PlaceIndex.
package com.amap.api.services.core;

/** A geographic point in degrees, as the search reads and answers it. */
public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
