// Stand-in for the map maker's 3D map SDK (com.amap.api.maps): see com.amap.api.maps.MapView.
package com.autonavi.amap.mapcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The map's listeners, one list per listener type, keyed by the type's class hash code. */
public class AmapDelegateListenerManager {
    private final Map<Integer, List<Object>> lists = new ConcurrentHashMap<>();

    public void addListener(int typeHashCode, Object listener) {
        List<Object> list = lists.computeIfAbsent(typeHashCode, k -> new ArrayList<>());
        synchronized (list) {
            list.add(listener);
        }
    }

    /** The listeners of a type, or null when none was added. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getListenerList(int typeHashCode) {
        return (List<T>) lists.get(typeHashCode);
    }
}
