// Stand-in for the map maker's place search SDK (com.amap.api.services): see poisearch.PlaceIndex.
package com.amap.api.services.core;

/** A search failure, with the SDK's result codes. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;

    public AMapException(String message) {
        super(message);
    }
}
