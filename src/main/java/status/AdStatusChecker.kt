/*
 * check chains five asynchronous steps, each started from the previous step's callback:
 * pre-config, app info, ad config, function config and SDK start. whenDone lets failures of
 * pre-config and function config pass. A failure of app info or ad config ends the chain at once
 * with status 2 and skips the SDK start. Every path ends in one call to onStatus.
 */
package status

import ad.util.AppInfo
import ad.util.DeviceInfoUtil
import android.content.Context
import app.ad.AdConfigLoader
import app.ad.AppConfig
import app.ad.ConfigCallback
import app.ad.ResultCallback
import app.ads.AdSdkHolder
import app.ads.InitCallback
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * The start check of a cold start: reports the device, fetches the app info (whose app_status is the
 * status handed back: 1 go with ads, 2 go without a splash ad, 3 quit), the ad and function config
 * (stored by AdConfigLoader), then starts the ad SDK with the app id that config names (AdSdkHolder).
 * Without app info or ad config the app goes on without ads (2).
 */
class AdStatusChecker {
    private val loader = AdConfigLoader()

    fun check(context: Context, callback: StatusCallback) {
        loader.loadPreConfig(context, whenDone { fetchStatus(context, callback) })
    }

    private fun fetchStatus(context: Context, callback: StatusCallback) {
        val alias = AppInfo.getAliasName(context)
        val version = AppInfo.getVersionName(context)
        loader.fetchAppInfo(alias, DeviceInfoUtil.getChannelName(context), version, object : ConfigCallback {
            override fun onFinish(config: AppConfig) {
                loader.loadAdConfig(context, object : ResultCallback {
                    override fun onSuccess() = loader.loadFuncConfig(context, whenDone {
                        // The status comes from the app info captured in config and is delivered
                        // only after the SDK start attempt. For example, app_status 3 still waits
                        // for startSdk before the app quits.
                        startSdk(context) { callback.onStatus(config.app_status) }
                    })

                    // Failing here skips both the function config and the SDK start.
                    override fun onError(msg: String) = callback.onStatus(2)
                })
            }

            override fun onError(msg: String) = callback.onStatus(2)
        })
    }

    /** Goes on whether the request succeeded or not. */
    private fun whenDone(next: () -> Unit) = object : ResultCallback {
        override fun onSuccess() = next()
        override fun onError(msg: String) = next()
    }

    /** A failed start leaves the status as it is: the splash ad's load then fails and the app goes on. */
    private fun startSdk(context: Context, next: () -> Unit) {
        // When the SDK is already ready, as on a second check in the same process, init is skipped
        // and next runs at once.
        if (TTAdSdk.isSdkReady()) return next()
        AdSdkHolder().init(context, object : InitCallback {
            override fun onSuccess() = next()
            override fun onError(msg: String?) = next()
        })
    }
}
