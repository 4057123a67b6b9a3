/*
 * Loads a full-screen splash ad through the com.bytedance openadsdk library and shows it inside a
 * FrameLayout that the caller supplies. startSplash stores the context, container and callback,
 * then loadSplashAd builds an AdSlot sized to the screen and starts the request with loadListener.
 * When the ad renders, showSplashAd attaches a show listener and puts the ad view into the
 * container. Show, close and error events go to the AdCallBack, and lifecycle events from an
 * observed owner can report a close on resume or release the mediation manager on destroy.
 * startSplash must run first, because ctx and adLoadCallBack are lateinit and frameLayout is
 * dereferenced with !!.
 */
package com.evlero.common.ad.splash

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import ad.events.AdCallBack
import ad.events.AdLoader
import ad.util.DeviceInfoUtil
import ad.util.DisplayUtil

class SplashMedShow(private val codeId: String) : LifecycleObserver {
    companion object {
        /**
         * Shared by all instances and visible to Java as a static field. When true, the next
         * ON_RESUME reports a close with type 0.
         */
        @JvmField
        var adReady = false
        /**
         * Shared by all instances, so every close callback reports the alias from the most recent
         * startSplash call.
         */
        private var sceneAlias = ""
        fun getSceneAlias() = sceneAlias
    }

    private var initialized = false
    /**
     * Set only in startSplash, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    private var activity: Activity? = null
    private var frameLayout: FrameLayout? = null
    private var splashAd: CSJSplashAd? = null
    /**
     * Same rule as ctx: onStateChanged reads this on resume when adReady is true, so that event
     * must not arrive before startSplash.
     */
    private lateinit var adLoadCallBack: AdCallBack

    private var loadListener: TTAdNative.CSJSplashAdListener? = null
    private var showListener: CSJSplashAd.SplashAdListener? = null
    private var renderedSplashAd: CSJSplashAd? = null
    private var tag = "SplashMedShow"


    /**
     * Builds new listener objects on each load and replaces any earlier ones. They call
     * adLoadCallBack, so it must already be set.
     */
    fun initListeners() {
        loadListener = object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                //广告请求成功
                Log.i(tag, "onSplashAdLoad")
            }

            // A failure with a null error is only logged, so the caller is not told in that case.
            override fun onSplashLoadFail(error: CSJAdError?) {
                Log.i(
                    tag,
                    "onError code = ${error?.code} msg = ${error?.msg}"
                )
                if (error != null) {
                    adLoadCallBack.onError(
                        error.msg.toString()
                    )
                }
            }

            // Render success is what triggers display: the ad is kept for destroySplashAd and
            // passed straight to showSplashAd.
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                Log.i(
                    tag,
                    "onSplashRenderSuccess"
                )
                splashAd = ad
                ad?.let { showSplashAd(it) }
            }

            override fun onSplashRenderFail(
                ad: CSJSplashAd?,
                error: CSJAdError?
            ) {
                Log.i(
                    tag,
                    (("onError code = " + error?.code) + " msg = " + error?.msg)
                )

                if (error != null) {
                    adLoadCallBack.onError(
                        error.msg.toString()
                    )
                }
            }

        }
        showListener = object : CSJSplashAd.SplashAdListener {


            override fun onSplashAdShow(ad: CSJSplashAd?) {

                Log.i(
                    tag,
                    "onSplashAdShow"
                )
                val mediationManager: MediationBaseManager? =
                    ad?.mediationManager
                // showEcpm can be null when the SDK cannot resolve the winning source, so the
                // logging is skipped but onStart still fires.
                if (mediationManager != null && mediationManager.showEcpm != null) {
                    // 此对象中包括了广告代码位Id、ECPM信息、渠道信息、SDK名称, 无法获取则会返回null
                    val ecpm = mediationManager.showEcpm.ecpm
                    val adnName = mediationManager.showEcpm.sdkName
                    val slotId = mediationManager.showEcpm.slotId
                    val channel = mediationManager.showEcpm.channel
                    // 打印广告的Id和ADN名称
                    Log.d(
                        tag,
                        "广告的代码位ID:$slotId"
                    )
                    Log.d(
                        tag,
                        "展示广告的adn名称:$adnName"
                    )
                    Log.d(
                        tag,
                        "展示广告的价格:$ecpm"
                    )
                    Log.d(
                        tag,
                        "渠道:$channel"
                    )
                }
                adLoadCallBack.onStart()
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                Log.i(
                    tag,
                    "onSplashAdClick"
                )
            }

            // Close types 1, 2 and 3 are logged by name, and any other value is still passed to
            // onClose unchanged.
            override fun onSplashAdClose(
                ad: CSJSplashAd?,
                closeType: Int
            ) {

                //闪屏广告关闭
                when (closeType) {
                    1 -> Log.d(
                        tag,
                        "开屏广告点击跳过"
                    )
                    2 -> Log.d(
                        tag,
                        "开屏广告点击倒计时结束"
                    )
                    3 -> Log.d(
                        tag,
                        "点击跳转"
                    )
                }
                adLoadCallBack.onClose(
                    getSceneAlias(),
                    closeType
                )
            }
        }
    }

    /**
     * adType is only logged; the slot is always built from codeId.
     */
    fun loadSplashAd(adType: String) {
        Log.d(
            tag,
            adType
        )
        val width = DisplayUtil.getScreenWidth(
            ctx
        )
        val height = DisplayUtil.getRealScreenSize(ctx)[1]
        // Width comes from getScreenWidth and height from index 1 of getRealScreenSize. For a 1080
        // by 2400 screen, the slot asks for images of 1080 by 2400 for this code id.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setAdLoadType(
                TTAdLoadType.LOAD
            ) //推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
            .setImageAcceptedSize(
                width,
                height
            )
            .build()
        val adNativeLoader: TTAdNative = TTAdSdk.getAdManager().createAdNative(
            ctx
        )

        // The listeners must exist before the request, because loadListener is read here and would
        // otherwise still be null.
        initListeners()
        // 3500 is the timeout argument, and load failures come back through onSplashLoadFail.
        adNativeLoader.loadSplashAd(
            adSlot,
            loadListener,
            3500
        )
    }


    /**
     * Releases only the stored rendered ad. If rendering never succeeded, splashAd is null and
     * nothing happens.
     */
    fun destroySplashAd() {
        splashAd?.let{ if (it.mediationManager != null) it.mediationManager.destroy() }

    }


    /**
     * Installs its own show listener on the ad. Unlike the one in initListeners, it also reports
     * an impression event through AdLoader with the source name, price, slot id and code id.
     */
    fun showSplashAd(csjSplashAd: CSJSplashAd) {
        csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                Log.d(
                    tag,
                    "splash click"
                )
            }

            override fun onSplashAdClose(
                csjSplashAd: CSJSplashAd,
                closeType: Int
            ) {
                //闪屏广告关闭
                when (closeType) {
                    1 -> Log.d(
                        tag,
                        "${getSceneAlias()}:开屏广告点击跳过"
                    )
                    2 -> Log.d(
                        tag,
                        "${getSceneAlias()}开屏广告点击倒计时结束"
                    )
                    3 -> Log.d(
                        tag,
                        "${getSceneAlias()}点击跳转"
                    )
                }
                adLoadCallBack.onClose(getSceneAlias(), closeType)
            }

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                Log.d(
                    tag,
                    "splash show"
                )
                val mediationManager: MediationBaseManager? =
                    csjSplashAd.mediationManager
                // The report is sent only when price data is available, while onStart below is
                // called either way.
                if (mediationManager != null && mediationManager.showEcpm != null) {
                    val showEcpm = mediationManager.showEcpm
                    // 此对象中包括了广告代码位Id、ECPM信息、渠道信息、SDK名称, 无法获取则会返回null
                    val ecpm = showEcpm.ecpm
                    val sdkName = showEcpm.sdkName
                    val slotId = showEcpm.slotId
                    val channel = showEcpm.channel
                    // 打印广告的Id和ADN名称
                    Log.d(
                        tag,
                        "广告的代码位ID:$slotId"
                    )
                    Log.d(
                        tag,
                        "展示广告的adn名称:$sdkName"
                    )
                    Log.d(
                        tag,
                        "展示广告的价格:$ecpm"
                    )
                    Log.d(
                        tag,
                        "渠道:$channel"
                    )
                    //上报事件
                    val adLoader = AdLoader(ctx)
                    adLoader.reportEvent(
                        "splash",
                        sdkName,
                        ecpm,
                        slotId,
                        codeId
                    )
                }
                adLoadCallBack.onStart()
            }
        })

        // The view is first detached from any old parent, since adding a view that already has a
        // parent throws IllegalStateException. The container is then cleared so that only this ad
        // remains in it.
        val splashView = csjSplashAd.splashView
        DisplayUtil.removeFromParent(splashView)
        //清除之前的广告view
        frameLayout!!.removeAllViews()
        frameLayout!!.addView(splashView)
    }

    /**
     * Entry point. The activity's system UI is hidden before loading so that the splash fills the
     * screen.
     */
    fun startSplash(
        context: Context,
        activity: AppCompatActivity,
        frameLayout: FrameLayout,
        sceneAlias: String,
        adCallBack: AdCallBack
    ) {
        this.ctx = context
        this.activity = activity
        this.frameLayout = frameLayout
        this.adLoadCallBack = adCallBack
        // Written to the companion, which replaces the alias of any earlier instance.
        SplashMedShow.sceneAlias = sceneAlias
        Log.d(
            tag,
            initialized.toString()
        )
        DeviceInfoUtil.hideSystemUi(
            activity
        )
        loadSplashAd(SplashMedShow.sceneAlias)

    }

    /**
     * True between ON_RESUME and ON_PAUSE of the observed owner.
     */
    private var resumed = false;

    /**
     * Receives every lifecycle event once this object is added as an observer. ON_START and
     * ON_STOP pass through with no action.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_CREATE) {
            Log.i(
                tag,
                "on_start"
            )
        } else if (event === Lifecycle.Event.ON_RESUME) {
            resumed = true
            // Close type 0 marks a close caused by returning to the screen, apart from the SDK's
            // close types 1 to 3.
            if (adReady) {
                adLoadCallBack.onClose(
                    sceneAlias,
                    0
                )
            }
            Log.d(
                tag,
                "onStateChanged: resume: " + sceneAlias
            )
        } else if (event === Lifecycle.Event.ON_PAUSE) {
            resumed = false
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            Log.d(
                tag,
                "splash onDestroy"
            )
            // Releases the mediation manager of the rendered ad when the owner is destroyed.
            destroySplashAd()
        }
    }
}
