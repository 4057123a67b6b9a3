/*
 * Loads and shows one full-screen video ad for the given code ID through the TTAdSdk mediation
 * layer. init must run first: it stores the activity, then loadAd builds the slot, the native
 * loader and both listeners, and requests the ad. Once the video is cached, the load listener
 * keeps the ad and calls showAd, which shows it only if mediation reports it ready. On show, the
 * ad's network, price and slot are reported through AdLoader. register adds this object as a
 * lifecycle observer so ON_DESTROY releases the mediation manager.
 */
package com.evlero.common.ad.mergead

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import adevents.AdCallback
import ad.events.AdLoader

class MedInterstitialShow(private val codeId: String): LifecycleObserver {
    private val tag = "MedInterShow"
    private var observing = false

    private lateinit var adSlot: AdSlot
    private var adNative: TTAdNative? = null
    private var fullScreenAd: TTFullScreenVideoAd? = null

    /**
     * context and activity are set only by init; calling loadAd before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var loadListener: TTAdNative.FullScreenVideoAdListener
    private lateinit var interactionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    private var adCallback: AdCallback? = null

    /**
     * Builds new listener objects on each call; the load listener writes fullScreenAd and the
     * interaction listener reads it back.
     */
    fun initListeners() {
        loadListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onFullScreenVideoCached() {
                Log.i(tag, "onFullScreenVideoCached")
            }

            // The ad is displayed as soon as its video is cached, not when it first loads.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                Log.i(tag, "onFullScreenVideoCached")
                fullScreenAd = ad
                showAd()
            }

            override fun onError(code: Int, message: String?) {
                Log.i(tag, "onError code = $code msg = $message")
            }

            // Only stores the ad; display waits for the cached callback above.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                Log.i(tag, "onFullScreenVideoAdLoad")
                fullScreenAd = ad
            }
        }

        interactionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                Log.e(tag, "onAdShow")
                val mediationManager = fullScreenAd?.mediationManager
                // Reporting happens only when the mediation manager exposes show ecpm data;
                // otherwise the show goes unreported.
                if (mediationManager != null && mediationManager.showEcpm != null) {
                    val showEcpm = mediationManager.showEcpm
                    val ecpm = showEcpm.ecpm
                    val sdkName = showEcpm.sdkName
                    val slotId = showEcpm.slotId
                    val channel = showEcpm.channel
                    Log.d(tag, "广告的代码位ID:$slotId")
                    Log.d(tag, "展示广告的adn名称:$sdkName")
                    Log.d(tag, "展示广告的价格:$ecpm")
                    Log.d(tag, "渠道:$channel")
                    // Each show creates a new AdLoader from the stored context and tags the event
                    // as interstitial with this object's codeId.
                    AdLoader(context).reportEvent("interstitial",sdkName,ecpm,slotId,codeId)
                }
            }

            override fun onAdVideoBarClick() {
                Log.e(tag, "onAdVideoBarClick")
            }

            override fun onAdClose() {
                Log.e(tag, "onAdClose")
            }

            override fun onVideoComplete() {
                Log.e(tag, "onVideoComplete")
            }

            override fun onSkippedVideo() {
                Log.e(tag, "onSkippedVideo")
            }

        }
    }

    fun loadAd(type: String) {
        Log.d(tag, "type:$type")

        adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setOrientation(1)
            .build()
        // A new native loader is created on every loadAd call, from the context stored by init.
        adNative = TTAdSdk.getAdManager().createAdNative(context)
        initListeners()
        adNative?.loadFullScreenVideoAd(adSlot, loadListener)
        Log.d(tag, "${type}加载插屏广告 into")
    }

    fun destroyAd() {
        // Only the mediation manager is destroyed; fullScreenAd stays assigned, so a later showAd
        // still sees a non-null ad.
        if (fullScreenAd != null && fullScreenAd?.mediationManager != null) {
            fullScreenAd!!.mediationManager.destroy()
        }
    }

    fun register(lifecycleOwner: LifecycleOwner) {
        observing = true
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun init(act: AppCompatActivity, sceneAlias: String, callback: AdCallback?) {
        context = act
        activity = act
        adCallback = callback
        loadAd(sceneAlias)
    }

    fun showAd() {
        // A null ad only logs a hint; the apply block below is then skipped.
        if (fullScreenAd == null) {
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
        }
        fullScreenAd?.apply {
            // If mediation is not ready, nothing is shown and no retry is scheduled.
            if (mediationManager.isReady) {
                setFullScreenVideoAdInteractionListener(interactionListener)
                showFullScreenVideoAd(activity)
            } else {
                Log.i(tag, "video is not ready")
            }
        }
    }

    /**
     * With the owner and event parameters, ON_ANY delivers every lifecycle event here; only
     * ON_DESTROY does more than log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> Log.i(tag, "on_start")
            Lifecycle.Event.ON_RESUME -> Log.d(tag, "onStateChanged: resume: ")
            Lifecycle.Event.ON_PAUSE -> Log.d(tag, "onStateChanged: pause")
            Lifecycle.Event.ON_DESTROY -> {
                Log.d(tag, "interstitial onDestroy")
                destroyAd()
            }
            else -> {}
        }
    }
}
