/*
 * Ties a feed ad to an Android lifecycle: once added as an observer, it logs create, resume and
 * pause events and destroys the held feedAd when the owner is destroyed.
 */
package com.evlero.common.ad.mergead

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.sdk.openadsdk.TTFeedAd

class MedFeedShow: LifecycleObserver {
    private var tag : String? = null
    /**
     * Must be assigned before ON_DESTROY arrives; while it is null, destroyAd does nothing.
     */
    var feedAd: TTFeedAd? = null

    fun destroyAd() {
        feedAd?.destroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> Log.i(tag, "on_start")
            Lifecycle.Event.ON_RESUME -> Log.d(tag, "onStateChanged: resume: ")
            Lifecycle.Event.ON_PAUSE -> Log.d(tag, "onStateChanged: pause")
            Lifecycle.Event.ON_DESTROY -> {
                Log.d(tag, "feed onDestroy")
                destroyAd()
            }
            else -> {}
        }
    }
}
