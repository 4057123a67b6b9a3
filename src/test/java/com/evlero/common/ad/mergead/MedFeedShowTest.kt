/*
 * Checks that MedFeedShow, added as a lifecycle observer of an activity, destroys its feed ad when
 * that activity is destroyed. The activity is taken through pause, stop and destroy, and a flag
 * set by the ad's destroy method shows that the call was made.
 */
package com.evlero.common.ad.mergead

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTFeedAd
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MedFeedShowTest {
    @Test
    fun feedAdIsDestroyedWithItsScreen() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        var destroyed = false
        val show = MedFeedShow().apply { feedAd = object : TTFeedAd { override fun destroy() { destroyed = true } } }
        screen.get().lifecycle.addObserver(show)
        // Lifecycle events reach the observer only as the controller moves the activity through
        // these states.
        screen.pause().stop().destroy()
        assertTrue(destroyed)
    }
}
