/*
 * Tests AdHelper.showInterstitial against AdBackend. With the scene and all ads enabled, a dialog
 * shows, an interstitial report is recorded, and clicking the dialog's ad view closes it and logs
 * onAdClose under the MedInterShow tag. If either the scene or the global switch is off, neither a
 * dialog nor a report appears.
 */
package ads

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import backend.awaitMain
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import status.AdBackend

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {
    /**
     * A field initializer works here because JUnit creates a new test instance, and so a new
     * activity, for each test method.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = AdBackend.stop()

    @Test
    fun interstitialIsShownReportedAndClosed() {
        AdBackend.start(true, "detailOpenInsert")
        AdHelper.showInterstitial(activity, "detailOpenInsert")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && AdBackend.reported("interstitial") }
        val dialog = ShadowDialog.getLatestDialog()
        // The ad view is the first child of the dialog's content frame.
        dialog.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        awaitMain { !dialog.isShowing && ShadowLog.getLogsForTag("MedInterShow").any { it.msg == "onAdClose" } }
    }

    @Test
    fun noInterstitialWhenTheSceneOrAllAdsAreOff() {
        AdBackend.start(true, "detailBackInsert")
        AdHelper.showInterstitial(activity, "detailOpenInsert")
        // This time the scene is enabled, but the first argument, the all-ads switch, is false.
        AdBackend.start(false, "detailOpenInsert")
        AdHelper.showInterstitial(activity, "detailOpenInsert")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(AdBackend.reported("interstitial"))
    }
}
