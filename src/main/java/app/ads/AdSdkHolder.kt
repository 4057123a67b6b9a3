/*
 * Builds the ad SDK config from the app id and name held in MmkvStore, initializes the SDK once
 * per process, then starts it and reports the start result to the callback given to init. The init
 * flag lives in the companion object, so every instance shares it. A later init call stores its
 * callback but initializes and starts nothing.
 */
package app.ads

import android.content.Context
import android.util.Log
import ad.util.MmkvStore
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

class AdSdkHolder {
    private val logTag = "TTAdManagerHolder"
    private lateinit var initCallback: InitCallback

    companion object{
        //是否初始化
        private var initialized = false
    }

    fun buildConfig(context: Context): TTAdConfig {
        val adAppId = MmkvStore.getString("adAppId")
        val adAppName = MmkvStore.getString("adAppName")

        return TTAdConfig.Builder()
            .appId(adAppId)
            .appName(adAppName)
            .useMediation(true)
            .themeStatus(0)
            .debug(false)
                //允许直接下载的网络类型
            .directDownloadNetworkType(4, 6)
            .supportMultiProcess(false)
            .build()
    }

    fun initSdk(context: Context) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context))
            // Must be set before startSdk, whose guard returns early while this is false.
            initialized = true
            startSdk()
        }
    }

    fun init(context: Context, callback: InitCallback) {
        // Stored before initSdk because the start result handlers call this callback.
        this.initCallback = callback
        initSdk(context)
    }

    /**
     * 启动TTAdSdk，务必在 【初始化】之后 进行
     */
    fun startSdk() {
        if (!initialized) {
            Log.i(logTag, "还没初始化SDK，请先进行初始化")
            return
        }

        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun fail(code: Int, msg: String?) {
                this@AdSdkHolder.initCallback.onError(msg)
                Log.i(logTag, "fail2:  code = $code msg = $msg")
            }

            override fun success() {
                this@AdSdkHolder.initCallback.onSuccess()
                Log.i(logTag, "success2: " + TTAdSdk.isSdkReady())
            }
        })
    }

}
