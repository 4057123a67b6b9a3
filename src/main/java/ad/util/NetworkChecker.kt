/*
 * Reports whether a VPN network is connected by scanning every network that ConnectivityManager
 * lists.
 */
package ad.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkChecker(private val context: Context) {
    companion object

    fun isVpnConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        @Suppress("DEPRECATION")
        val networkInfo = cm.allNetworkInfo

        // The first VPN-type network decides the result
        for (info in networkInfo) {
            if (info.type == ConnectivityManager.TYPE_VPN) {
                return info.isConnected
            }
        }
        // If there is no VPN-type entry, including an empty list, the result is false.
        return false
    }
}
