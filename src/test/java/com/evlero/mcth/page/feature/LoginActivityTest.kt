/*
 * Drives LoginActivity under Robolectric against the test backend, checking the get-code guards
 * and countdown, the debuggable-only login for test phones, code login and the agreement links.
 * Each test starts the screen, types into its fields, clicks and then drains the main looper so
 * that posted work and toasts land before anything is asserted. BackendServer.recorded lists the
 * requests a path received, which is how a test proves a rejected click sent nothing.
 * BackendServer.codes holds the code issued per phone, which lets the code-login test type the
 * right code and a wrong one.
 */
package com.evlero.mcth.page.feature

import ad.util.MmkvStore
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import backend.BackendRule
import backend.BackendServer
import backend.awaitMain
import com.evlero.mcth.R
import com.evlero.mcth.page.ui.WebBrowerActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import policy.PolicyUrlProvider

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A valid 11-digit number; the first test also uses a ten-digit copy of it to hit the length
     * check.
     */
    private val phone = "13912345678"

    /**
     * The tests read the requests and codes through BackendServer while this rule is in force.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * setup() takes the activity through create, start and resume. The agreement box is ticked
     * here, so only a test that unticks it meets the agreement check.
     */
    private fun start() = Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
        findViewById<CheckBox>(R.id.remember_check_box).isChecked = true
    }

    /**
     * The phone goes into password_input and the code into account_input. The code defaults to
     * empty, so fill(phone) also clears any code typed earlier.
     */
    private fun LoginActivity.fill(phone: String, code: String = "") {
        findViewById<EditText>(R.id.password_input).setText(phone)
        findViewById<EditText>(R.id.account_input).setText(code)
    }

    /**
     * Idling the main looper runs whatever the click posted, such as toasts and response handlers,
     * before the caller asserts.
     */
    private fun LoginActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun getCodeChecksNetworkPhoneAndAgreementThenCountsDownAndSendsTheCode() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = start()
        val box = activity.findViewById<CheckBox>(R.id.remember_check_box)
        val button = activity.findViewById<Button>(R.id.login_button)
        activity.fill(phone)
        activity.click(R.id.login_button)
        // Offline, the click is dropped before the countdown starts, so the button stays enabled.
        assertTrue(button.isEnabled)
        shadowOf(cm).setActiveNetworkInfo(network)
        // Ten digits, one short, so the length check rejects it.
        activity.fill("1391234567")
        activity.click(R.id.login_button)
        assertEquals("请输入有效的11位手机号", ShadowToast.getTextOfLatestToast())
        activity.fill(phone)
        box.isChecked = false
        activity.click(R.id.login_button)
        assertEquals("未勾选同意隐私协议和用户协议", ShadowToast.getTextOfLatestToast())
        // None of the three rejected clicks reached /user/code.
        assertTrue(BackendServer.recorded("/user/code").isEmpty())

        box.isChecked = true
        activity.click(R.id.login_button)
        // A click that passes every check disables the button at once for the countdown.
        assertFalse(button.isEnabled)
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码已发送至 $phone" }
        assertEquals(listOf(phone), BackendServer.recorded("/user/code").map { it["phone"].asString })
        // Moving the looper clock 61 seconds ahead runs the whole countdown, after which the
        // button is enabled again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(button.isEnabled)
        assertEquals("获取验证码", button.text.toString())
    }

    @Test
    fun testPhonesLogInWithoutTheServerOnlyInADebuggableBuild() {
        val activity = start()
        activity.fill("13800000002")
        activity.click(R.id.register_button)
        assertEquals("手机号或验证码不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing || MmkvStore.getBoolean("isLogin"))
        activity.applicationInfo.flags = activity.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        activity.click(R.id.register_button)
        assertTrue(activity.isFinishing)
        assertTrue(MmkvStore.getBoolean("isLogin"))
        assertEquals("13800000002", MmkvStore.getString("loginPhone"))
        assertEquals(10001, MmkvStore.getInt("userId"))
        assertTrue(BackendServer.recorded("/user/login").isEmpty())
    }

    @Test
    fun codeLoginChecksTheCodeAndStoresTheUser() {
        val activity = start()
        // A letter in the code is rejected locally, before any request is sent.
        activity.fill(phone, "12a456")
        activity.click(R.id.register_button)
        assertEquals("验证码格式错误", ShadowToast.getTextOfLatestToast())
        activity.click(R.id.login_button)
        // Getting a code makes the backend issue one for this phone. awaitMain runs the looper
        // until that code exists.
        awaitMain { BackendServer.codes[phone] != null }
        val code = BackendServer.codes.getValue(phone)
        // Each digit is shifted up by one modulo 10, which gives a wrong code of the same length
        // and format. For example 123456 becomes 234567, and a 9 wraps to 0.
        activity.fill(phone, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        activity.click(R.id.register_button)
        awaitMain { ShadowToast.getTextOfLatestToast().startsWith("登录失败") }
        assertFalse(MmkvStore.getBoolean("isLogin"))

        activity.fill(phone, code)
        activity.click(R.id.register_button)
        awaitMain { activity.isFinishing }
        assertTrue(MmkvStore.getBoolean("isLogin"))
        assertEquals(phone, MmkvStore.getString("loginPhone"))
        // 12345678 is the user id the backend returns for a real code login, which differs from
        // the 10001 of the debuggable path.
        assertEquals(12345678, MmkvStore.getInt("userId"))
    }

    @Test
    fun agreementLinksOpenTheWebPageAndBackCloses() {
        val activity = start()
        // Each link is clicked in turn and the intent it started is taken. forgot_text is expected
        // to open the privacy policy and hint_text the user agreement, in that order.
        val opened = listOf(R.id.forgot_text, R.id.hint_text).map { activity.click(it); shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(WebBrowerActivity::class.java.name, WebBrowerActivity::class.java.name), opened.map { it.component?.className })
        val urls = PolicyUrlProvider(activity).let { listOf(it.getPrivacyPolicyUrl(), it.getUserAgreementUrl()) }
        assertEquals(urls, opened.map { it.getStringExtra("url") })
        assertTrue(MmkvStore.getBoolean("isOpenPolicy"))
        // image_view acts as the back button and finishes the screen.
        activity.click(R.id.image_view)
        assertTrue(activity.isFinishing)
    }
}
