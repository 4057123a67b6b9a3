/*
 * Tests how AMapJSCallBack turns events named by the map page into listener calls. Listeners are
 * registered in AmapDelegateListenerManager under the hashCode of their interface class, and
 * overlays are found by id in GlOverlayLayer. Camera state in GlMapState is updated at once, while
 * listener calls are queued on the main looper and keep the order of the events. A marker click
 * that no listener consumes shows the marker's info window and moves the map camera to it.
 */
package com.autonavi.amap.mapcore

import android.os.Looper
import app.map.GlMapState
import app.map.GlOverlayLayer
import app.map.JsBridge
import app.map.RecordingPage
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AMapJSCallBackTest {
    private val map = AMap()
    private val layer = GlOverlayLayer(map)
    private val marker = Marker(null, MarkerOptions().position(LatLng(30.0, 120.0)))
    private val page = RecordingPage()
    private val bridge = JsBridge(page, false)

    /**
     * Builds a callback over the shared layer and bridge with the given listener set; the state
     * defaults to a fresh GlMapState.
     */
    private fun callBack(listeners: AmapDelegateListenerManager, state: GlMapState = GlMapState()) =
        AMapJSCallBack(RuntimeEnvironment.getApplication(), listeners, layer, state, bridge)

    @Test
    fun nativeCallHandsEachEventToTheListenersOfItsName() {
        layer.addOverlay("m1", marker)
        layer.addOverlay("p1", Polyline())
        val events = mutableListOf<String>()
        val listeners = AmapDelegateListenerManager()
        // Registration is keyed by the hashCode of the listener interface's class.
        fun add(type: Class<*>, listener: Any) = listeners.addListener(type.hashCode(), listener)
        add(AMap.OnMapReadyListener::class.java, AMap.OnMapReadyListener { events += "ready ${it === map}" })
        add(AMap.OnMapClickListener::class.java, AMap.OnMapClickListener { events += "click ${it.latitude},${it.longitude}" })
        add(AMap.OnCameraChangeListener::class.java, object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p: CameraPosition) { events += "change ${p.zoom}" }
            override fun onCameraChangeFinish(p: CameraPosition) { events += "finish ${p.target.latitude}" }
        })
        add(AMap.OnMarkerDragListener::class.java, object : AMap.OnMarkerDragListener {
            override fun onMarkerDragStart(m: Marker) { events += "dragStart ${m.position.latitude}" }
            override fun onMarkerDrag(m: Marker) { events += "drag ${m.position.latitude}" }
            override fun onMarkerDragEnd(m: Marker) { events += "dragEnd ${m.position.latitude}" }
        })
        add(AMap.OnMarkerClickListener::class.java, AMap.OnMarkerClickListener { events += "marker"; false })
        add(AMap.OnPolylineClickListener::class.java, AMap.OnPolylineClickListener { events += "polyline" })
        val state = GlMapState()
        val callBack = callBack(listeners, state)
        // a map asked for before the page has loaded is made once the page reports its worker
        bridge.createMap()
        assertEquals(emptyList<String>(), page.loaded)
        callBack.nativeCall("initWorker", null)
        assertEquals(listOf("javascript:createMap()"), page.loaded)

        callBack.nativeCall("onMapRenderComplete", null)
        callBack.nativeCall("onMapLoadComplete", null)
        // Arguments are positional: a map click sends latitude, then longitude.
        callBack.nativeCall("onMapClick", arrayOf(30.1, 120.1))
        // Camera events send latitude, longitude, zoom and two further values; the zoom of 15 is
        // what the state should hold.
        callBack.nativeCall("onMapChange", arrayOf<Any>(30.2, 120.2, 15f, 0f, 0f))
        callBack.nativeCall("onMapChangeFinish", arrayOf<Any>(30.2, 120.2, 15f, 0f, 0f))
        // Drag events send the marker id, then the marker's new latitude and longitude.
        callBack.nativeCall("onMarkerDragstart", arrayOf<Any>("m1", 30.3, 120.3))
        callBack.nativeCall("onMarkerDragging", arrayOf<Any>("m1", 30.4, 120.4))
        callBack.nativeCall("onMarkerDragend", arrayOf<Any>("m1", 30.5, 120.5))
        callBack.nativeCall("onMarkerClick", arrayOf<Any>("m1"))
        callBack.nativeCall("onPolylineClick", arrayOf<Any>("p1"))
        callBack.nativeCall("onMapRotate", arrayOf<Any>(1.0))
        // the camera state is kept at once, the listeners hear the events from the map's queue
        assertEquals(15f, state.camera.zoom)
        // No listener has run yet, because every call is still waiting on the main looper.
        assertEquals(emptyList<String>(), events)
        shadowOf(Looper.getMainLooper()).idle()
        // Render and load completion give a single ready call with this AMap. All three drag
        // events read 30.5, because they run after the last drag moved the marker. onMapRotate
        // reaches no listener here.
        assertEquals(listOf("ready true", "click 30.1,120.1", "change 15.0", "finish 30.2", "dragStart 30.5",
            "drag 30.5", "dragEnd 30.5", "marker", "polyline"), events)
        // no listener consumed the marker click: its info window shows and the camera moves to it
        assertTrue(marker.isInfoWindowShown)
        // The camera target is the marker's final drag position, latitude 30.5.
        assertEquals(LatLng(30.5, 120.5).latitude, map.cameraPosition.target.latitude, 0.0)
    }

    @Test
    fun markerClickWithoutListenersTapsAtOnceAndUnknownIdsAreDropped() {
        layer.addOverlay("m1", marker)
        // With no listeners registered, a marker click is handled without a looper run.
        val callBack = callBack(AmapDelegateListenerManager())
        callBack.nativeCall("onMarkerClick", arrayOf<Any>("m2"))
        // m2 is not in the layer, so the event is dropped and the camera stays at latitude 0.
        assertEquals(0.0, map.cameraPosition.target.latitude, 0.0)
        callBack.nativeCall("onMarkerClick", arrayOf<Any>("m1"))
        assertTrue(marker.isInfoWindowShown)
        // The marker was never dragged here, so the camera moves to its starting latitude of 30.0.
        assertEquals(30.0, map.cameraPosition.target.latitude, 0.0)
    }
}
