/*
 * Drives SplashAdFragment inside a bare AppCompatActivity against BackendServer, started through
 * AdBackend with only the two exit scenes switched on. One test checks that a click on the first
 * ad brings up the second, and that a click on the second finishes the activity. The other checks
 * that a failed first load goes straight on to the second ad. tearDown stops the server and clears
 * the settings folder property, so the next test starts from scratch.
 */
package com.evlero.mcth.page.feature

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.evlero.mcth.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import backend.awaitMain
import status.AdBackend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashAdFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = AdBackend.stop()

    /** Shows the exit ads as MainActivity does on back, once the first ad's frame has [firstAds] ads. */
    private fun showExitAd(firstAds: Int): Pair<FrameLayout, FrameLayout> {
        // The host needs an id before replace() can put the fragment into it, and generateViewId()
        // keeps that id from clashing with ids in the layout.
        val host = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(host)
        activity.supportFragmentManager.beginTransaction().replace(host.id, SplashAdFragment()).commitNow()
        val first = activity.requireViewById<FrameLayout>(R.id.c)
        // The wait ends when the first frame holds exactly [firstAds] views. Passing 0 lets a test
        // go on when the first ad never showed.
        awaitMain { first.childCount == firstAds }
        return first to activity.requireViewById(R.id.d)
    }

    @Test
    fun secondExitAdFollowsTheFirst() {
        AdBackend.start(true, "exitSplashFirst", "exitSplashSecond")
        val (first, second) = showExitAd(1)
        first.getChildAt(0).performClick()
        awaitMain { second.childCount == 1 }
        // After the first click the activity must still be running. Only the second ad's click is
        // expected to finish it.
        assertFalse(activity.isFinishing)
        second.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedFirstLoadGoesOnToTheSecondAd() {
        AdBackend.start(true, "exitSplashFirst", "exitSplashSecond")
        // The properties file in filesDir is written before the fragment is created, so the first
        // load already sees it. It is deleted afterwards so that it cannot affect later loads.
        File(activity.filesDir, "ad_sdk.properties").writeText("fail=900000003")
        val (_, second) = showExitAd(0)
        awaitMain { second.childCount == 1 }
        File(activity.filesDir, "ad_sdk.properties").delete()
    }
}
