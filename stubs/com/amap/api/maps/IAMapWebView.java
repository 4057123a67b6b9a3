// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.amap.api.maps;

import android.webkit.ValueCallback;

/** The web view that shows the web map page. */
public interface IAMapWebView {
    void loadUrl(String url);

    void evaluateJavascript(String script, ValueCallback<String> callback);
}
