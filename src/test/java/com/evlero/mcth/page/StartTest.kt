/*
 * Drives the start sequence: MainApplication setup, the consent dialog on SplashActivity, the
 * AdBackend status that picks a splash ad, main or quitting, the return from background, and
 * MainActivity's tabs and back handling. Consent is stored in PrefsStore under
 * PrivacyPolicyAccepted, other flags in MmkvStore, and tests that must skip the dialog call
 * consent() first. Network answers come on other threads, so checks wait with awaitMain or
 * nextStarted(wait = true) before reading what the main thread did. AdBackend is stopped after
 * each test and between the scenarios inside one test, so every serve starts fresh.
 */
package com.evlero.mcth.page

import ad.util.MmkvStore
import ad.util.PrefsStore
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.awaitMain
import com.evlero.mcth.MainApplication
import com.evlero.mcth.R
import com.evlero.mcth.page.feature.FreshCollectionFragment
import com.evlero.mcth.page.feature.HomeFragment
import com.evlero.mcth.page.feature.MineFragment
import com.evlero.mcth.page.feature.NearbyFragment
import com.evlero.mcth.page.feature.OrderFragment
import com.evlero.mcth.page.feature.SplashAdFragment
import com.evlero.mcth.page.ui.WebBrowerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import status.AdBackend
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Stopping after every test keeps one test's served status from reaching the next test's
     * splash.
     */
    @After
    fun tearDown() = AdBackend.stop()

    /**
     * Writes the same "1" that the agree test reads back, which is enough for SplashActivity to
     * show no dialog.
     */
    private fun consent() = PrefsStore(app, "").putValue("PrivacyPolicyAccepted", "1")

    /** The class of the next activity the app started, or null; [wait]s for the network first. */
    private fun nextStarted(wait: Boolean = false): String? {
        // Peeks rather than takes, so the intent waited for is still queued for the read below.
        if (wait) awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun applicationStartsTheStoreWithANewEventIdPerStart() {
        assertTrue(app is MainApplication)
        // The event id must parse as a UUID, since fromString throws otherwise, and a second
        // onCreate must replace it with a different one.
        val first = MmkvStore.getString("log_event")
        UUID.fromString(first)
        app.onCreate()
        assertNotEquals(first, MmkvStore.getString("log_event"))
    }

    @Test
    fun firstStartAsksForConsentAndDisagreeLeaves() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // the two annotated links of the policy text open the policy pages
        val text = dialog.findViewById<TextView>(R.id.L)!!.text as Spanned
        // There must be exactly two ClickableSpan links; clicking the first opens
        // WebBrowerActivity with a non-empty url extra and sets isOpenPolicy.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links[0].onClick(dialog.findViewById(R.id.L)!!)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebBrowerActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.isNotEmpty())
        assertTrue(MmkvStore.getBoolean("isOpenPolicy"))

        // Clicking J finishes the splash and leaves PrivacyPolicyAccepted at the empty default.
        dialog.findViewById<View>(R.id.J)!!.performClick()
        assertTrue(splash.isFinishing)
        assertEquals("", PrefsStore(app, "").getValue("PrivacyPolicyAccepted", ""))
    }

    @Test
    fun agreeStoresConsentChecksTheDeviceAndOpensMainOnce() {
        AdBackend.serve(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.G)!!.performClick()
        assertEquals("1", PrefsStore(app, "").getValue("PrivacyPolicyAccepted", ""))
        // Clicking G stores "1", and with serve(false) the splash goes on to MainActivity with no
        // ad step.
        assertEquals(MainActivity::class.java.name, nextStarted(wait = true))
        // the start event gave a device id, which the device panel shows
        awaitMain { MmkvStore.getString("device_id").isNotEmpty() }
        // The device id is written on another thread; idle() then runs the main-thread work before
        // text_view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val panel = splash.findViewById<TextView>(R.id.text_view)
        assertTrue(panel.text.contains(MmkvStore.getString("device_id")))
        assertTrue(MmkvStore.getString("OAID").isNotEmpty())
        // A null second read shows that MainActivity was started only once.
        assertNull(nextStarted())
    }

    @Test
    fun statusDecidesSplashAdMainOrQuit() {
        consent()
        // Three scenarios run in turn: an ad in top_frame holds the start until it is clicked,
        // appStatus 2 goes on to main, and appStatus 3 finishes the splash with nothing started.
        AdBackend.serve(true, "splashFirst")
        val withAd = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        awaitMain { withAd.findViewById<android.widget.FrameLayout>(R.id.top_frame).childCount > 0 }
        // While the ad shows, no activity has been started yet.
        assertNull(nextStarted())
        // closing the ad (a click on it) ends the countdown: main opens
        withAd.findViewById<android.widget.FrameLayout>(R.id.top_frame).getChildAt(0).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(wait = true))

        AdBackend.stop()
        AdBackend.serve(false, appStatus = 2)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted(wait = true))

        AdBackend.stop()
        AdBackend.serve(true, "splashFirst", appStatus = 3)
        val quit = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitMain { quit.isFinishing }
        assertNull(nextStarted())
    }

    @Test
    fun secondSplashAdFollowsTheFirstAndAFailedLoadGoesOnToMain() {
        consent()
        AdBackend.serve(true, "splashFirst", "splashSecond")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val first = splash.findViewById<android.widget.FrameLayout>(R.id.top_frame)
        awaitMain { first.childCount > 0 }
        first.getChildAt(0).performClick()
        // the countdown starts again and the second ad comes at its tick 90
        val second = splash.findViewById<android.widget.FrameLayout>(R.id.bottom_frame)
        awaitMain(java.time.Duration.ofMillis(100)) { second.childCount > 0 }
        assertNull(nextStarted())
        second.getChildAt(0).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(wait = true))

        // A fail=* entry in ad_sdk.properties under filesDir makes ad loading fail, and the splash
        // must still end in MainActivity.
        java.io.File(app.filesDir, "ad_sdk.properties").writeText("fail=*")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted(wait = true))
    }

    @Test
    fun returnFromBackgroundReopensSplashOnlyWithAdsOnAndNotBlack() {
        consent()
        // Of three returns from the background, ads off and then ads on with isBlack 1 start
        // nothing; only ads on with isBlack 0 starts SplashActivity with backTo true.
        MmkvStore.putBoolean("isShowAllAd", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        main.restart().resume()
        assertNull(nextStarted())
        MmkvStore.putBoolean("isShowAllAd", true)
        MmkvStore.putInt("isBlack", 1)
        main.pause().stop()
        main.restart().resume()
        assertNull(nextStarted())
        MmkvStore.putInt("isBlack", 0)
        main.pause().stop()
        main.restart().resume()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, back.component!!.className)
        assertTrue(back.getBooleanExtra("backTo", false))
        // backTo with no splash ad enabled goes straight on to main, without the status check
        Robolectric.buildActivity(SplashActivity::class.java, back).setup()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun tabsSwitchThePagerAndBackReturnsToTheFirst() {
        consent()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.b4)
        // Swiping is off on pager b4, so only the tab clicks move it.
        assertFalse(pager.isUserInputEnabled)
        val pages = listOf(R.id.t to NearbyFragment::class, R.id.n to FreshCollectionFragment::class,
            R.id.w to OrderFragment::class, R.id.s to MineFragment::class, R.id.q to HomeFragment::class)
        for ((i, tab) in pages.withIndex()) {
            activity.findViewById<View>(tab.first).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The tabs t, n, w, s and q are clicked in order, each moving the pager to the next
            // page and q wrapping back to 0. ViewPager2 tags its fragments f plus the position, so
            // page 4 (tag f4) holds MineFragment.
            val page = (i + 1) % 5
            assertEquals(page, pager.currentItem)
            assertTrue(tab.second.isInstance(activity.supportFragmentManager.findFragmentByTag("f$page")))
        }
        activity.findViewById<View>(R.id.s).performClick()
        // Back from page 4 returns the pager to 0 and keeps the activity open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, pager.currentItem)
        assertFalse(activity.isFinishing)
        // back on the first tab leaves, as no exit ad is configured
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnTheFirstTabShowsTheExitAdWhenConfiguredThenLeaves() {
        consent()
        // start is used here rather than serve; exitSplashFirst configures the ad that back on the
        // first tab shows.
        AdBackend.start(true, "exitSplashFirst")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        val ad = { activity.findViewById<android.widget.FrameLayout>(R.id.c)?.getChildAt(0) }
        // The wait needs both the ad view inside c and a splash report at the backend before
        // fragment V is checked for a SplashAdFragment and for visibility.
        awaitMain { ad() != null && AdBackend.reported("splash") }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.V) is SplashAdFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.V).visibility)
        assertFalse(activity.isFinishing)
        // closing it leaves the app (no second exit ad configured)
        ad()!!.performClick()
        awaitMain { activity.isFinishing }
    }
}
