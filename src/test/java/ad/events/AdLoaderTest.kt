/*
 * Runs under Robolectric against a local backend from BackendRule. Two start events must return
 * one identical, UUID-shaped id that is stored under deviceId. An ad event must reach /event/ad
 * with its five fields unchanged.
 */
package ad.events

import ad.util.MmkvStore
import app.ad.DeviceIdCallback
import backend.BackendRule
import backend.BackendServer
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    @get:Rule
    val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startEventGivesTheDeviceIdAndAdEventsReachTheServer() {
        val ids = mutableListOf<String?>()
        val callback = object : DeviceIdCallback {
            override fun onSuccess(data: String) { ids += data }
            override fun onError(error: String?) { ids += "error: $error" }
        }
        AdLoader(app).fetchDeviceId("start", "", "0", "0", "0", 1, callback)
        // Each awaitMain waits until the list grows, so the second request starts only after the
        // first answer. An onError call also counts, and then the id assertions fail.
        awaitMain { ids.size == 1 }
        AdLoader(app).fetchDeviceId("start", "", "0", "0", "0", 1, callback)
        awaitMain { ids.size == 2 }
        AdLoader(app).reportEvent("interstitial", "pangle", "12.5", "slot-1", "900000007")
        awaitMain { BackendServer.recorded("/event/ad").isNotEmpty() }

        // the same app and device ids give the same device id; it is kept in MmkvStore
        assertTrue(ids[0]!!.matches(Regex("[0-9a-f-]{36}")))
        assertEquals(ids[0], ids[1])
        assertEquals(ids[0], MmkvStore.getString("deviceId"))
        // Only the first recorded start request is checked, though both requests went to
        // /event/start.
        val start = BackendServer.recorded("/event/start")[0]
        assertEquals(listOf("mcth", "start", "1", "2"), listOf("app_alias", "ad_type", "is_black", "api_version").map { start[it].asString })
        // single also fails if more than one ad event was recorded.
        val event = BackendServer.recorded("/event/ad").single()
        assertEquals(listOf("interstitial", "pangle", "12.5", "slot-1", "900000007"),
            listOf("ad_type", "adn_name", "ecpm", "slot_id", "media_id").map { event[it].asString })
    }
}
