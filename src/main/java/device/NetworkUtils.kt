/*
 * Reports whether a VPN-type network is currently connected, using the system connectivity
 * service.
 */
package device

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    fun isVpnConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (info in cm.allNetworkInfo) {
            if (info.type == ConnectivityManager.TYPE_VPN) {
                // The first VPN entry found decides the answer; with no VPN entry the result is
                // false.
                return info.isConnected
            }
        }
        return false
    }
}
