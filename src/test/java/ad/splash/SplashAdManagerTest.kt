/*
 * Checks that SplashAdManager drives a SplashCallBack through a splash ad's life. When the scene
 * is enabled in AdBackend, the ad view is added to the frame and a splash report is recorded;
 * clicking the view closes it. When the scene is off or has no stored config, only onFinish fires
 * and the frame stays empty. Each callback appends a tag to events, so the assertions check both
 * which calls happen and their order, and tearDown stops AdBackend after every test.
 */
package ad.splash

import ad.events.SplashCallBack
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import backend.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.AdBackend

@RunWith(RobolectricTestRunner::class)
class SplashAdManagerTest {
    private val events = mutableListOf<String>()
    /**
     * Each method records one tag; onClose adds its close type, so a close from a click reads as
     * "close 1".
     */
    private val callback = object : SplashCallBack {
        override fun onStart() { events += "start" }
        override fun onClose(closeType: Int) { events += "close $closeType" }
        override fun onError(message: String) { events += "error" }
        override fun onFinish() { events += "finish" }
    }
    private lateinit var activity: AppCompatActivity
    private lateinit var frame: FrameLayout

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        frame = FrameLayout(activity)
        activity.setContentView(frame)
    }

    @After
    fun tearDown() = AdBackend.stop()

    @Test
    fun splashAdIsShownReportedAndClosed() {
        AdBackend.start(true, "splashFirst")
        SplashAdManager(activity).showSplash(frame, "splashFirst", callback)
        // Both the attached view and the report arrive asynchronously, so the main looper is
        // pumped until both have happened.
        awaitMain { frame.childCount == 1 && AdBackend.reported("splash") }
        assertEquals(listOf("start"), events)
        // The click is expected to call onClose and remove the view at once, with no looper run in
        // between.
        frame.getChildAt(0).performClick()
        assertEquals(listOf("start", "close 1"), events)
        assertEquals(0, frame.childCount)
    }

    @Test
    fun disabledSceneFinishesWithoutAnAd() {
        // Only splashSecond is enabled, so asking for splashFirst must show nothing.
        AdBackend.start(true, "splashSecond")
        SplashAdManager(activity).showSplash(frame, "splashFirst", callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("finish"), events)
        assertEquals(0, frame.childCount)
        // a scene with no stored config finishes too
        SplashAdManager(activity).showSplash(frame, "noSuchScene", callback)
        // The looper is not idled again, so the finish for an unknown scene must be delivered
        // synchronously.
        assertEquals(listOf("finish", "finish"), events)
    }
}
