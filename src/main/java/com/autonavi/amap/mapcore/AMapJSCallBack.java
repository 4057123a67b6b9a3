/*
 * Turns callbacks from the JavaScript side of a web-based map into native map events. JavaScript
 * can call nativeCall with a method name and an argument array, which routes to per-event
 * handlers. The handlers carry @JavascriptInterface, so they can also be called directly. Most
 * handlers fetch the listeners for one event type from the shared AmapDelegateListenerManager,
 * using the listener interface's class hashCode as the key. They then pass a Runnable to the map
 * delegate's queueEvent, which calls every listener while holding the list's lock. Marker and
 * polyline handlers first resolve the overlay id through GlOverlayLayer, and camera changes also
 * update GlMapState.
 */
package com.autonavi.amap.mapcore;

import app.map.DebugConfig;
import app.map.ErrorReporter;
import app.map.GlMapState;
import app.map.GlOverlayLayer;
import app.map.JsBridge;
import app.map.StatsUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.IAMapJsCallback;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

@SuppressLint("JavascriptInterface")
public class AMapJSCallBack implements IAMapJsCallback {
    /**
     * Used only as the context for the render and launch time stats.
     */
    private final Context mContext;
    /**
     * Holds the registered listener lists; every handler that notifies listeners looks them up
     * here.
     */
    private final AmapDelegateListenerManager listenerManager;
    /**
     * Resolves overlay ids sent by JavaScript into overlays and supplies the map delegate whose
     * queueEvent runs listener callbacks.
     */
    private final GlOverlayLayer glOverlayLayer;
    /**
     * May be null; onMapChange checks for it before updating.
     */
    private final GlMapState glMapState;
    /**
     * Told when the JavaScript side has finished loading, through initWorker.
     */
    private final JsBridge jsBridge;

    public AMapJSCallBack(
        Context context, AmapDelegateListenerManager listenerManager,
        GlOverlayLayer glOverlayLayer, GlMapState glMapState, JsBridge jsBridge) {
        this.listenerManager = listenerManager;
        this.glOverlayLayer = glOverlayLayer;
        this.glMapState = glMapState;
        this.mContext = context;
        this.jsBridge = jsBridge;
    }

    @JavascriptInterface
    public void initWorker() {
        // Notifies the bridge first; the log line after it prints only when debug output is
        // enabled.
        jsBridge.onPageLoaded();
        if (DebugConfig.enabled) {
            ErrorReporter.log("JAVA-JS代码加载完成");
        }
    }

    @JavascriptInterface
    public void log(final String message) {
        if (DebugConfig.enabled) {
            String text = message;
            // Keeps only the text before the first colon, trimmed, so "tile : 12 loaded" is logged
            // as "tile".
            if (text.contains(":")) {
                text = text.split(":")[0].trim();
            }
            ErrorReporter.log(text);
        }
    }

    // Dispatches a call coming from the JS map to the matching handler.
    @Override
    @JavascriptInterface
    public void nativeCall(final String name, final Object[] array) {
        // A null name is ignored without logging.
        if (name != null) {
            if ("log".equals(name)) {
                // Only the array's nullness is checked; element 0 is the message, converted with
                // toString.
                if (array != null) {
                    log(array[0].toString());
                }
            } else if ("onMapRenderComplete".equals(name)) {
                onMapRenderComplete();
            } else if ("initWorker".equals(name)) {
                initWorker();
            } else if ("onMapLoadComplete".equals(name)) {
                onMapLoadComplete();
            } else if ("onMapClick".equals(name)) {
                if (array != null) {
                    // Element 0 is latitude and element 1 is longitude, both cast to Double and
                    // then unboxed into the handler's double parameters.
                    onMapClick(((Double)array[0]), ((Double)array[1]));
                }
            } else if ("onPolylineClick".equals(name)) {
                if (array != null) {
                    onPolylineClick(((String)array[0]));
                }
            } else if ("onMarkerClick".equals(name)) {
                if (array != null) {
                    onMarkerClick(((String)array[0]));
                }
            } else if ("onMarkerDragstart".equals(name)) {
                if (array != null) {
                    // Drag events share one layout: marker id, then latitude, then longitude.
                    onMarkerDragstart(((String)array[0]), ((Double)array[1]), ((Double)array[2]));
                }
            } else if ("onMarkerDragging".equals(name)) {
                if (array != null) {
                    onMarkerDragging(((String)array[0]), ((Double)array[1]), ((Double)array[2]));
                }
            } else if ("onMarkerDragend".equals(name)) {
                if (array != null) {
                    onMarkerDragend(((String)array[0]), ((Double)array[1]), ((Double)array[2]));
                }
            } else if ("onMapChange".equals(name)) {
                // Latitude and longitude arrive as Double; zoom, bearing and tilt arrive as Float,
                // in that order.
                if (array != null)
                    onMapChange(((Double)array[0]), (Double)array[1], (Float)array[2], (Float)array[3], (Float)array[4]);
            } else if ("onMapChangeFinish".equals(name)) {
                if (array != null)
                    onMapChangeFinish(((Double)array[0]), (Double)array[1], (Float)array[2], (Float)array[3], (Float)array[4]);
            } else if ("onMapBoundsChange".equals(name)) {
                // Bounds arrive as left, top, right, bottom, all Double.
                if (array != null)
                    onMapBoundsChange(((Double)array[0]), (Double)array[1], (Double)array[2], (Double)array[3]);
            } else {
                // Unmatched names go through log, so they are printed only when debug output is
                // enabled.
                log(name + " not found!!! ");
            }
        }
    }

    @JavascriptInterface
    public void onMapRenderComplete() {
        // Records the first-render timing stat under its own key, separate from the launch time
        // recorded in onMapLoadComplete.
        StatsUtil.recordRenderTime(mContext, ErrorReporter.createTimeStat("amap_3dmap_rendertime"));
        if (DebugConfig.enabled) {
            ErrorReporter.log("JAVA-JS首屏渲染完成");
        }
    }

    @JavascriptInterface
    public void onMapLoadComplete() {
        StatsUtil.recordLaunchTime(mContext, ErrorReporter.createTimeStat("amap_3dmap_launchtime"));
        // A null list means no ready listener is registered, so nothing is queued after the launch
        // stat is recorded.
        final List<AMap.OnMapReadyListener> listeners = listenerManager.getListenerList(AMap.OnMapReadyListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        glOverlayLayer.getMapDelegate().queueEvent(new Runnable() {
            public void run() {
                try {
                    // Holds the list's monitor for the whole loop, so any code that also
                    // synchronizes on this list waits until every listener has run.
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); i++) {
                            // Every ready listener receives the map the event is queued on.
                            listeners.get(i).onMapReady(glOverlayLayer.getMapDelegate());
                        }
                    }
                } catch (Throwable e) {
                    // An exception from one listener ends the loop, so later listeners are
                    // skipped; the error is printed and reported instead of leaving the queued
                    // task.
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMapClick(final double latitude, final double longitude) {
        final List<AMap.OnMapClickListener> listeners = listenerManager.getListenerList(AMap.OnMapClickListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        glOverlayLayer.getMapDelegate().queueEvent(new Runnable() {
            public void run() {
                try {
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); i++) {
                            // Each listener gets its own LatLng built from the same coordinates.
                            listeners.get(i).onMapClick(new LatLng(latitude, longitude));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMapChange(final double latitude, final double longitude, final float zoom, final float bearing, final float tilt) {
        // Map state is updated right away on the calling thread, before the listener check, so it
        // follows the camera even when no camera listener is registered.
        if (this.glMapState != null) {
            this.glMapState.update(latitude, longitude, zoom, bearing, tilt);
        }
        final List<AMap.OnCameraChangeListener> listeners = listenerManager.getListenerList(AMap.OnCameraChangeListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        glOverlayLayer.getMapDelegate().queueEvent(new Runnable() {
            public void run() {
                try {
                    // One CameraPosition is built inside the queued task and shared by all
                    // listeners.
                    CameraPosition position = CameraPosition.builder().target(new LatLng(latitude, longitude)).zoom(zoom).bearing(bearing).tilt(tilt).build();
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCameraChange(position);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMapChangeFinish(final double latitude, final double longitude, final float zoom, final float bearing, final float tilt) {
        // Unlike onMapChange, this path leaves glMapState untouched and only notifies listeners.
        final List<AMap.OnCameraChangeListener> listeners = listenerManager.getListenerList(AMap.OnCameraChangeListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        glOverlayLayer.getMapDelegate().queueEvent(new Runnable() {
            public void run() {
                try {
                    CameraPosition position = CameraPosition.builder().target(new LatLng(latitude, longitude)).zoom(zoom).bearing(bearing).tilt(tilt).build();
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onCameraChangeFinish(position);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        });
    }

    /**
     * Accepts the bounds values and does nothing with them.
     */
    @JavascriptInterface
    public void onMapBoundsChange(double left, double top, double right, double bottom) {
    }

    @JavascriptInterface
    public void onMarkerClick(String markerId) {
        // Ids that match no overlay are dropped, and no listener or default tap behaviour runs.
        final BaseOverlay baseOverlay = glOverlayLayer.getOverlay(markerId);
        if (baseOverlay == null) {
            return;
        }
        final List<AMap.OnMarkerClickListener> listeners = listenerManager.getListenerList(AMap.OnMarkerClickListener.class.hashCode());
        // With no click listeners, the default tap (info window plus camera move) runs immediately
        // on the calling thread instead of being queued.
        if (listeners == null) {
            onMarkerTap((Marker) baseOverlay);
            return;
        }
        glOverlayLayer.getMapDelegate().queueEvent(new Runnable() {
            public void run() {
                try {
                    synchronized (listeners) {
                        // Results are ORed, so every listener is still called after one returns
                        // true; for results false, true, false, consumed ends true and the default
                        // tap is skipped.
                        boolean consumed = false;
                        for (int i = 0; i < listeners.size(); i++) {
                            consumed |= listeners.get(i).onMarkerClick((Marker) baseOverlay);
                        }
                        if (consumed) {
                            return;
                        }
                    }
                    // Runs only if no listener consumed the click, after the list's lock is
                    // released.
                    onMarkerTap((Marker) baseOverlay);
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMarkerDragend(String markerId, double latitude, double longitude) {
        final BaseOverlay baseOverlay = glOverlayLayer.getOverlay(markerId);
        if (baseOverlay == null) {
            return;
        }
        // The marker is moved to the reported position before listeners are queued, so drag-end
        // listeners see the new position.
        onMarkerDrag((Marker) baseOverlay, latitude, longitude);
        final List<AMap.OnMarkerDragListener> listeners = listenerManager.getListenerList(AMap.OnMarkerDragListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        glOverlayLayer.getMapDelegate().queueEvent(new Runnable() {
            public void run() {
                try {
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onMarkerDragEnd((Marker) baseOverlay);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMarkerDragging(String markerId, double latitude, double longitude) {
        final BaseOverlay baseOverlay = glOverlayLayer.getOverlay(markerId);
        if (baseOverlay == null) {
            return;
        }
        // Same order as drag end: reposition first, then queue onMarkerDrag for each listener.
        onMarkerDrag((Marker) baseOverlay, latitude, longitude);
        final List<AMap.OnMarkerDragListener> listeners = listenerManager.getListenerList(AMap.OnMarkerDragListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        glOverlayLayer.getMapDelegate().queueEvent(new Runnable() {
            public void run() {
                try {
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onMarkerDrag((Marker) baseOverlay);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMarkerDragstart(String markerId, double latitude, double longitude) {
        final BaseOverlay baseOverlay = glOverlayLayer.getOverlay(markerId);
        if (baseOverlay == null) {
            return;
        }
        // Drag start also moves the marker, so it jumps to the first reported coordinates.
        onMarkerDrag((Marker) baseOverlay, latitude, longitude);
        final List<AMap.OnMarkerDragListener> listeners = listenerManager.getListenerList(AMap.OnMarkerDragListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        glOverlayLayer.getMapDelegate().queueEvent(new Runnable() {
            public void run() {
                try {
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onMarkerDragStart((Marker) baseOverlay);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onPolylineClick(String polylineId) {
        // The overlay is cast to Polyline, so the id must belong to a polyline.
        final BaseOverlay baseOverlay = glOverlayLayer.getOverlay(polylineId);
        if (baseOverlay == null) {
            return;
        }
        final List<AMap.OnPolylineClickListener> listeners = listenerManager.getListenerList(AMap.OnPolylineClickListener.class.hashCode());
        if (listeners == null) {
            // Polyline clicks have no default behaviour, so without listeners the event ends here.
            return;
        }
        glOverlayLayer.getMapDelegate().queueEvent(new Runnable() {
            public void run() {
                try {
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onPolylineClick((Polyline) baseOverlay);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        });
    }

    /**
     * Errors from setPosition are only printed, not reported, so the drag event still goes on to
     * the listeners.
     */
    private void onMarkerDrag(Marker marker, double latitude, double longitude) {
        try {
            marker.setPosition(new LatLng(latitude, longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the marker's info window, then centres the camera on the marker's position.
     * showInfoWindow is outside the try, so an error from it reaches the caller; in the queued
     * click path, the catch of Throwable there handles it.
     */
    private void onMarkerTap(Marker marker) {
        marker.showInfoWindow();
        try {
            this.glOverlayLayer.getMapDelegate().moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
