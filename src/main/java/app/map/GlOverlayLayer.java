/*
 * Id-to-overlay lookup for one map, kept in a concurrent map so threads may add and read at the
 * same time.
 */
package app.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BaseOverlay;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The overlays of a web map by the ids its page knows them by, and the map they belong to.
 */
public final class GlOverlayLayer {

    private final AMap map;
    private final Map<String, BaseOverlay> overlays = new ConcurrentHashMap<>();

    public GlOverlayLayer(AMap map) {
        this.map = map;
    }

    public void addOverlay(String id, BaseOverlay overlay) {
        // A repeated id replaces the earlier overlay; a null id or overlay throws
        // NullPointerException.
        overlays.put(id, overlay);
    }

    public BaseOverlay getOverlay(String id) {
        return overlays.get(id);
    }

    public AMap getMapDelegate() {
        return map;
    }
}
