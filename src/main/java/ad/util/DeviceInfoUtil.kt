/*
 * Device and app identity helpers plus a full-screen switch. getOaidSync and fetchOaid share one
 * id under key oaid in the device_info preferences; the other helpers read platform state on each
 * call.
 */
package ad.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.UUID

object DeviceInfoUtil {

    interface OaidCallback {
        fun onGetOaid(oaid: String)
    }

    /**
     * The channel the app was packaged for: the string resource channel_name.
     */
    @SuppressLint("DiscouragedApi")
    fun getChannelName(context: Context): String {
        // getIdentifier yields 0 when no channel_name string exists, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getString(
            context.resources.getIdentifier("channel_name", "string", context.packageName)
        )
    }

    /**
     * On a device the OAID comes from the vendors' OAID SDK, which can't be had here. This source is a
     * random id made on first use and kept in the app's preferences, so it stays the same for this install.
     */
    fun getOaidSync(context: Context): String {
        val prefs = PrefsStore(context, "device_info")
        // A missing or empty stored value counts as absent: a new UUID is made, saved and
        // returned.
        return prefs.getValue("oaid", "")?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString().also { prefs.putValue("oaid", it) }
    }

    fun fetchOaid(activity: Activity, callback: OaidCallback) {
        // Synchronous: the callback runs on the caller's thread before fetchOaid returns.
        callback.onGetOaid(getOaidSync(activity))
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Full screen: hides the status and navigation bars until the user swipes them in.
     */
    fun hideSystemUi(activity: AppCompatActivity) {
        val window = activity.window
        // Lets content draw behind the hidden bars instead of being inset for them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // Swiped-in bars overlay the content briefly, then hide again on their own.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
