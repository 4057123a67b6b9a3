/*
 * Device risk check and screenshot listener for one screen. startChecks is a suspend call and must
 * run in a coroutine; the capture callback is registered and later unregistered in pairs, on API
 * 34 and later only.
 */
package ad.util

import android.app.Activity
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设备安全检查与截屏/录屏监听。
 * startChecks() stores "isBlackDevice" (read by AdConfigLoader as the device policy): true when a
 * debugger is attached or USB debugging is on.
 */
class DeviceSecurityGuard(private val activity: Activity) {

    private val tag = "DeviceSecurityGuard"

    /**
     * Remembers which activity holds the callback so unregister reaches it; null when nothing is
     * registered, making unregister a no-op.
     */
    private var registeredOn: Activity? = null

    // Built on first use, which is only on API 34 and later.
    private val captureCallback by lazy { Activity.ScreenCaptureCallback { Log.d(tag, "检测到截屏") } }

    suspend fun startChecks() {
        val risky = withContext(Dispatchers.IO) {
            // ADB_ENABLED reads as 0 when the setting is absent, so a missing value counts as not
            // risky.
            Debug.isDebuggerConnected() ||
                Settings.Global.getInt(activity.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
        }
        Log.d(tag, "isBlackDevice:$risky")
        MmkvStore.putBoolean("isBlackDevice", risky)
    }

    fun registerCaptureCallback(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.registerScreenCaptureCallback(activity.mainExecutor, captureCallback)
            registeredOn = activity
        }
    }

    fun unregisterCaptureCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registeredOn?.unregisterScreenCaptureCallback(captureCallback)
            registeredOn = null
        }
    }
}
