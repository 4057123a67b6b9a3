/*
 * Runs AdStatusChecker through AdBackend and checks what it stores and which code it hands back.
 * After a check with all ads on and splashFirst on, the ad app id, the all-ads flag and that
 * scene's AdItem are read back from MmkvStore, and the ad SDK is expected to be ready.
 */
package status

import ad.util.MmkvStore
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.evlero.common.model.AdItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdStatusCheckerTest {
    @After
    fun tearDown() = AdBackend.stop()

    @Test
    fun startCheckStoresTheConfigAndStartsTheSdk() {
        assertEquals(1, AdBackend.start(true, "splashFirst"))
        assertTrue(TTAdSdk.isSdkReady())
        assertEquals("5000001", MmkvStore.getString("adAppId"))
        assertTrue(MmkvStore.getBoolean("isShowAllAd"))
        assertTrue(MmkvStore.getObject("splashFirst", AdItem::class.java)!!.status)
    }

    @Test
    fun serverAppStatusIsHandedBack() {
        // Both checks run in one test. The second AdBackend.start restarts the server with new
        // settings, because BackendServer.start stops any running server first.
        assertEquals(3, AdBackend.start(true, appStatus = 3))
        // no app info for this app: go on without ads
        assertEquals(2, AdBackend.start(true, app = "another"))
    }
}
