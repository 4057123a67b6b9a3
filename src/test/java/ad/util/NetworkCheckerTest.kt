/*
 * Checks that NetworkChecker.isVpnConnected follows ConnectivityManager: it is false under
 * Robolectric's default network state and true once a connected VPN-type NetworkInfo is registered
 * on the shadow manager.
 */
package ad.util

import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkCheckerTest {

    @Test
    fun connectedVpnIsReported() {
        val app = RuntimeEnvironment.getApplication()
        val checker = NetworkChecker(app)
        assertFalse(checker.isVpnConnected())

        val vpn = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED
        )
        // The checker already exists at this point, so it must read the manager on each call for
        // the assertion below to pass.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_VPN, vpn)

        assertTrue(checker.isVpnConnected())
    }
}
