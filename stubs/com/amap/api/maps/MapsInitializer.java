// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps;

/** The map's global settings: world vector map and its style, language, debug, worker preload. */
public final class MapsInitializer {
    private static boolean loadWorldVectorMap = false;
    private static String worldVectorMapStyle = "style_zh_cn";
    private static String mapLanguage = "zh_cn";
    private static boolean debugMode = false;
    private static boolean preLoadWorkerJS = false;

    private MapsInitializer() {
    }

    public static boolean isLoadWorldVectorMap() {
        return loadWorldVectorMap;
    }

    public static String getWorldVectorMapStyle() {
        return worldVectorMapStyle;
    }

    public static String getMapLanguage() {
        return mapLanguage;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isPreLoadWorkerJS() {
        return preLoadWorkerJS;
    }
}
