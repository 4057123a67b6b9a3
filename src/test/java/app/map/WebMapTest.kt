/*
 * Exercises the web-based map classes on their own. JsBridge is driven with RecordingPage to check
 * the page URL and the javascript: strings each operation becomes, including calls posted from
 * another thread. GestureHandler receives synthetic MotionEvents and must pass gestures to both
 * its listener and its TapHandler in a fixed order. ExpiringCache is checked against a real file
 * in filesDir, and ProxyWebRequest against a small HTTP server on a loopback socket.
 */
package app.map

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.webkit.ValueCallback
import com.amap.api.maps.AMapGestureListener
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.IAMapWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread

/** A web view that records what the bridge sends to the map page. */
class RecordingPage : IAMapWebView {
    val loaded = mutableListOf<String>()
    val evaluated = mutableListOf<String>()
    override fun loadUrl(url: String) { loaded += url }
    /**
     * The callback is dropped, so scripts run this way never return a result to the caller.
     */
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) { evaluated += script }
}

@RunWith(RobolectricTestRunner::class)
class WebMapTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Runs due main-looper tasks and moves the looper clock on by millis, which is what fires
     * delayed gesture timers.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun jsBridgeLoadsThePageOnceAndTurnsOperationsIntoScriptCalls() {
        val page = RecordingPage()
        val bridge = JsBridge(page, true)
        bridge.loadMapPage()
        assertEquals(listOf("file:///android_asset/liteAmap.html?platform=Androidf&isDebug=false&isPreLoadWorkerJs=false&language=zh_cn"), page.loaded)
        // Operations that change the map go out as loadUrl calls with a javascript: URL, in call
        // order after the page load.
        bridge.setZooms(3f, 20f)
        bridge.setPitchEnable(true)
        bridge.moveCamera(CameraUpdateFactory.zoomTo(11f), true, 10f)
        // Queries such as screenToLngLat go through evaluateJavascript instead, which is why they
        // are checked in a separate list.
        bridge.screenToLngLat(120f, 300f, null)
        // Option and camera arguments are sent as a JSON-like string with single quotes, wrapped
        // in double quotes inside the call.
        assertEquals(listOf("javascript:setZooms(3.0,20.0)", "javascript:updateMapOptions(\"{'pitchEnable' : true }\")",
            "javascript:moveCamera(\"{'type':'zoomTo','zoom':11.0}\",true)"), page.loaded.drop(1))
        assertEquals(listOf("javascript:screenToLngLat([120.0,300.0])"), page.evaluated)
        // off the main thread: posted, sent once the main looper runs
        thread { bridge.showTraffic(false); bridge.lngLatToScreen(30.5, 120.5, null) }.join()
        // Still four loads: nothing sent from the worker thread reaches the page until the main
        // looper runs.
        assertEquals(4, page.loaded.size)
        idle()
        assertEquals("javascript:showTraffic(false)", page.loaded.last())
        // lngLatToScreen takes latitude first but sends [lng,lat]; (30.5, 120.5) becomes
        // [120.5,30.5].
        assertEquals("javascript:lngLatToScreen([120.5,30.5])", page.evaluated.last())
    }

    @Test
    fun gesturesReachTheGestureListenerAndTapHandler() {
        val events = mutableListOf<String>()
        val handler = GestureHandler(MapViewHolder { null }, app)
        handler.listener = object : AMapGestureListener {
            override fun onDoubleTap(x: Float, y: Float) { events += "doubleTap" }
            override fun onSingleTap(x: Float, y: Float) { events += "singleTap" }
            override fun onFling(vx: Float, vy: Float) { events += "fling" }
            override fun onScroll(dx: Float, dy: Float) { events += "scroll" }
            override fun onLongPress(x: Float, y: Float) { events += "longPress" }
            override fun onDown(x: Float, y: Float) { events += "down" }
            override fun onUp(x: Float, y: Float) { events += "up" }
        }
        handler.setCallback(object : TapHandler {
            override fun handleSingleTap(event: MotionEvent): Boolean { events += "tapHandler"; return true }
            override fun handleLongPress(event: MotionEvent) { events += "longPressHandler" }
        })
        // Shared across calls so that every event of a gesture carries the time of its
        // ACTION_DOWN.
        var downTime = 0L
        fun touch(action: Int, y: Float) {
            if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
            handler.onTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 100f, y, 0))
        }
        // Runs each step and idles wait ms after it, then idles past the long-press timeout plus
        // 500 ms so that every pending tap or long-press timer has fired before the events are
        // read.
        fun gesture(vararg steps: Pair<Int, Float>, wait: Long = 50): List<String> {
            events.clear()
            steps.forEach { (action, y) -> touch(action, y); idle(wait) }
            idle(ViewConfiguration.getLongPressTimeout() + 500L)
            return events.toList()
        }
        val down = MotionEvent.ACTION_DOWN
        val up = MotionEvent.ACTION_UP
        // A single tap reports down and up, then singleTap, and only then the TapHandler.
        assertEquals(listOf("down", "up", "singleTap", "tapHandler"), gesture(down to 100f, up to 100f))
        // The second down comes 50 ms after the first tap, so it yields doubleTap before its own
        // up, and no singleTap is reported.
        assertEquals(listOf("down", "up", "down", "doubleTap", "up"), gesture(down to 100f, up to 100f, down to 100f, up to 100f))
        // Holding down past the long-press timeout reaches the TapHandler first and then the
        // listener's longPress; no up is ever sent.
        assertEquals(listOf("down", "longPressHandler", "longPress"), gesture(down to 100f, wait = ViewConfiguration.getLongPressTimeout() + 200L))
        // The y position moves 100, 300, 500 with only 10 ms per step, fast enough that the
        // release is reported as a fling after up.
        assertEquals(listOf("down", "scroll", "up", "fling"), gesture(down to 100f, MotionEvent.ACTION_MOVE to 300f, up to 500f, wait = 10))
    }

    /** An index of (key, version, size) entries, at most [max] of them, each used within a minute. */
    private class Index(context: Context, private val max: Long) : ExpiringCache(context, "index", null) {
        val written = mutableListOf<String>()
        override fun getMaxSize() = max
        override fun getMaxAge() = 60_000L
        /**
         * Each entry is a Triple(key, version, size), and these getters unpack it for the cache.
         */
        override fun getSize(obj: Any) = (obj as Triple<*, *, *>).third as Long
        override fun getVersion(obj: Any) = (obj as Triple<*, *, *>).second as Int
        override fun getKey(obj: Any) = (obj as Triple<*, *, *>).first as String
        /**
         * Records each written key in order, so the test can see that every update and touch
         * writes exactly once.
         */
        override fun writeEntry(obj: Any, j: Long) { written += getKey(obj) }
    }

    @Test
    fun expiringCacheSavesTheRecentEntriesAndDropsExpiredOnes() {
        // Times are set relative to AppUtils.now so the ages are fixed: old is 120 s old, beyond
        // the 60 s max age, and a and c are 3 s and 2 s old.
        val now = AppUtils.now()
        val index = Index(app, 2)
        index.updateEntry(Triple("old", 1, 10L), now - 120_000)
        index.updateEntry(Triple("a", 1, 20L), now - 3_000)
        index.updateEntry(Triple("c", 1, 40L), now - 2_000)
        index.touch(Triple("b", 1, 30L))
        // Touching a again with version 2 and size 25 replaces its entry and makes it one of the
        // two most recent.
        index.touch(Triple("a", 2, 25L))
        assertEquals(listOf("old", "a", "c", "b", "a"), index.written)
        index.save()
        val text = File(app.filesDir, "index").readText()
        // With max 2, only b and a, both touched just now, are saved: old has expired and c is
        // older than both.
        assertEquals(2, text.lines().count { it.isNotEmpty() })
        assertFalse(text.contains(","))
        val reloaded = Index(app, 2)
        // A new Index reads the file when it is constructed, so its cache holds exactly the saved
        // keys.
        assertEquals(setOf("a", "b"), reloaded.cache.keys)
        val a = reloaded.cache["a"] as ExpiringCache.CacheEntry
        assertEquals(2, a.version)
        // The reloaded entry carries the version and size from its latest touch, not from the
        // first update.
        assertEquals(25L, a.size)
    }

    /** Serves one canned answer per path on 127.0.0.1; records each request's headers. */
    private fun server(requests: MutableList<Map<String, String>>, answers: Map<String, String>): Int {
        val socket = ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            // Serves one connection at a time: it reads the path from the request line, records
            // headers up to the blank line, writes the canned answer and closes the socket, which
            // is why every answer says Connection: close.
            while (true) socket.accept().use { s ->
                val reader = s.getInputStream().bufferedReader()
                // The path is the second token of a request line such as "GET /ok HTTP/1.1".
                val path = reader.readLine().split(" ")[1]
                requests += generateSequence { reader.readLine()?.takeIf { it.isNotEmpty() } }
                    .associate { it.substringBefore(":") to it.substringAfter(":").trim() }
                // getValue throws for a path with no answer, which ends the server thread.
                s.getOutputStream().write(answers.getValue(path).toByteArray())
            }
        }
        return socket.localPort
    }

    @Test
    fun proxyWebRequestFetchesWithMergedHeadersAndReports304AndFailures() {
        val requests = mutableListOf<Map<String, String>>()
        val port = server(requests, mapOf(
            "/ok" to "HTTP/1.1 200 OK\r\nContent-Type: text/javascript\r\nX-Served: yes\r\nContent-Length: 5\r\nConnection: close\r\n\r\nhello",
            "/same" to "HTTP/1.1 304 Not Modified\r\nContent-Type: text/javascript\r\nConnection: close\r\n\r\n",
            "/gone" to "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"))
        // Every fetch sends the same two request headers, If-None-Match and Content-Encoding.
        fun fetch(path: String) = ProxyWebRequest(app, RequestConfig("http://127.0.0.1:$port$path",
            mapOf("If-None-Match" to "v1", "Content-Encoding" to "br"))).requestResponse()
        val ok = fetch("/ok")!!
        assertEquals("v1", requests[0]["If-None-Match"])
        assertEquals(200, ok.response.statusCode)
        assertEquals("OK", ok.response.reasonPhrase)
        assertEquals("text/javascript", ok.response.mimeType)
        assertEquals("hello", ok.response.data.readBytes().decodeToString())
        assertEquals("yes", ok.response.responseHeaders["X-Served"])
        // The server sent no Content-Encoding, so "br" here shows that request headers are merged
        // into the response headers.
        assertEquals("br", ok.response.responseHeaders["Content-Encoding"])
        val same = fetch("/same")!!
        assertEquals(304, same.response.statusCode)
        assertEquals("Not Modified", same.response.reasonPhrase)
        // A 304 has no body, so both the response's data and the result's own data are null.
        assertNull(same.response.data)
        assertNull(same.data)
        // A 404 gives null rather than a response object.
        assertNull(fetch("/gone"))
        // Binding and then closing a socket gives a port that nothing listens on, so the
        // connection below is refused.
        val closed = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // A failed connection must come out of requestResponse as a RequestException rather than
        // as a null result.
        assertTrue(runCatching {
            ProxyWebRequest(app, RequestConfig("http://127.0.0.1:$closed/", null)).requestResponse()
        }.exceptionOrNull() is RequestException)
    }
}
