/*
 * Hosts MineFragment in a bare AppCompatActivity and checks what the profile page shows from
 * MmkvStore's login keys, plus the logout dialog, cache clearing and where each entry leads. Each
 * test seeds MmkvStore first, then calls start, clicks, and reads views back from the host. The
 * shared controller lets aLogoutDialogTheSystemRecreatedStillLogsOut recreate the same activity
 * that start built, so the dialog it opened survives into a new instance.
 */
package com.evlero.mcth.page.feature

import ad.util.MmkvStore
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evlero.common.feedback.activity.ConnectUsActivity
import com.evlero.mcth.Dialog.LogOutDialogFragment
import com.evlero.mcth.R
import com.evlero.mcth.page.ui.AboutUsActivity
import com.evlero.mcth.page.ui.FeedbackActivity
import com.evlero.mcth.page.ui.WebBrowerActivity
import policy.PolicyUrlProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test because the tests write MmkvStore themselves before the fragment reads
     * it.
     */
    @Before
    fun init() = MmkvStore.init(app)

    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)

    private fun start(): AppCompatActivity {
        // The theme is set on the not-yet-created activity, so it is in force when setup()
        // inflates the views. Setting it afterwards would not restyle views that already exist.
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        // commitNow attaches the fragment synchronously, so its views can be found as soon as
        // start returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        return host
    }

    private fun AppCompatActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** What a text view shows: its text, or its hint (in the text's colour) when it has none. */
    private fun AppCompatActivity.shown(id: Int) = findViewById<TextView>(id).run {
        assertEquals(currentTextColor, currentHintTextColor)
        (if (text.isEmpty()) hint else text).toString()
    }

    @Test
    fun loggedInShowsPhoneAndDeviceIdAndConfirmedLogoutForgetsTheLogin() {
        MmkvStore.putBoolean("isLogin", true)
        MmkvStore.putString("loginPhone", "13800000001")
        MmkvStore.putInt("userId", 10001)
        // tv_account shows this device_id, not the user id.
        MmkvStore.putString("device_id", "dev-42")
        val host = start()
        assertEquals("13800000001", host.shown(R.id.tv_nickname))
        assertEquals("dev-42", host.text(R.id.tv_account))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.tv_logout).visibility)

        host.click(R.id.tv_logout)
        // The fragment shows the dialog under the tag dialog_logout, which is how it is found here
        // and again after recreation.
        val dialog = host.supportFragmentManager.findFragmentByTag("dialog_logout") as LogOutDialogFragment
        assertEquals("确认退出登录吗？", dialog.requireView().findViewById<TextView>(R.id.tv_state).text.toString())
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()

        // Confirming clears the login keys to false, empty and 0. The page then hides the logout
        // entry, falls back to its hint and opens LoginActivity.
        assertFalse(MmkvStore.getBoolean("isLogin"))
        assertEquals("", MmkvStore.getString("loginPhone"))
        assertEquals(0, MmkvStore.getInt("userId"))
        assertEquals(View.GONE, host.findViewById<View>(R.id.tv_logout).visibility)
        assertEquals("点击登录", host.shown(R.id.tv_nickname))
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun aLogoutDialogTheSystemRecreatedStillLogsOut() {
        MmkvStore.putBoolean("isLogin", true)
        start().click(R.id.tv_logout)
        // recreate() destroys the activity and builds a new one from saved state. The fragment
        // manager restores the dialog, and confirming on the restored copy must still log out and
        // open LoginActivity.
        val host = controller.recreate().get()
        // Lets the restored fragments finish attaching before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("dialog_logout") as LogOutDialogFragment
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        assertFalse(MmkvStore.getBoolean("isLogin"))
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun clearCacheEmptiesTheCacheAndShowsTheNewSize() {
        // 4096 bytes makes the cache size shown differ from the formatted zero size.
        val file = File(app.cacheDir, "page.bin").apply { writeBytes(ByteArray(4096)) }
        val host = start()
        // The expected text comes from the same Formatter the page is expected to use, so the
        // assertion does not depend on locale formatting.
        val empty = Formatter.formatFileSize(app, 0)
        assertNotEquals(empty, host.text(R.id.tv_history))
        // tv_settings is the clear-cache entry here. After the click the file is gone and the size
        // reads as zero.
        host.click(R.id.tv_settings)
        assertFalse(file.exists())
        assertEquals(empty, host.text(R.id.tv_history))
    }

    @Test
    fun entriesOpenTheirScreens() {
        val host = start()
        host.click(R.id.tv_version)
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        // The ids map in order onto the screens below. With no login seeded, fl_avatar leads to
        // LoginActivity and rl_user_info to ConnectUsActivity.
        val ids = listOf(R.id.tv_collection, R.id.tv_coupon, R.id.tv_about, R.id.tv_feedback, R.id.rl_user_info, R.id.fl_avatar)
        val opened = ids.map { host.click(it); shadowOf(host).nextStartedActivity }
        val screens = listOf(WebBrowerActivity::class.java, WebBrowerActivity::class.java, AboutUsActivity::class.java,
            FeedbackActivity::class.java, ConnectUsActivity::class.java, LoginActivity::class.java)
        assertEquals(screens.map { it.name }, opened.map { it.component?.className })
        // The fragment's policy links must carry the URLs that PolicyUrlProvider builds with true.
        assertEquals(PolicyUrlProvider(host).privacyPolicyUrl(true), opened[0].getStringExtra("url"))
        assertEquals(PolicyUrlProvider(host).userAgreementUrl(true), opened[1].getStringExtra("url"))
        assertTrue(MmkvStore.getBoolean("isOpenPolicy"))
    }
}
