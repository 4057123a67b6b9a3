/*
 * Builds the web, help, about and feedback pages under Robolectric and checks what each one shows
 * or sends. For the web pages only the URL handed to the WebView is compared, read back through
 * the shadow's lastLoadedUrl. The feedback test runs against BackendServer and stops it in
 * finally, so the port is freed even when an assertion fails.
 */
package com.evlero.mcth.page.ui

import ad.util.AppInfo
import ad.util.MmkvStore
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.awaitMain
import com.evlero.mcth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.evlero.common.base.page.WebBrowerActivity as HelpWebBrowerActivity

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's WebView shadow records the URL instead of fetching it, so nothing has to
     * listen at this address.
     */
    private val url = "http://127.0.0.1:9/policy.html"

    /**
     * Searches depth-first through the children in order and returns the first WebView found.
     * firstNotNullOf throws NoSuchElementException if the tree holds none.
     */
    private fun ViewGroup.webView(): WebView =
        (0 until childCount).map { getChildAt(it) }.firstNotNullOf { it as? WebView ?: (it as? ViewGroup)?.webView() }

    @Test
    fun webPageLoadsTheUrlUnderTheTitleBarAndBackCloses() {
        val intent = Intent(app, WebBrowerActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(WebBrowerActivity::class.java, intent).setup().get()
        val web = activity.webAgent.webCreator.webView
        // assertSame proves that the agent's WebView is the one actually placed inside
        // webContainer, not some other instance.
        assertSame(web, activity.binding.webContainer.webView())
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(activity.webAgent.webCreator.indicator.isShown)
        // The title bar's first child is clicked as the back control, and that click must finish
        // the activity.
        activity.binding.titleBar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun helpPageLoadsTheUrl() {
        val intent = Intent(app, HelpWebBrowerActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(HelpWebBrowerActivity::class.java, intent).setup().get()
        // The help page's WebView is found by searching from the content root, without going
        // through the page's own fields.
        assertEquals(url, shadowOf((activity.findViewById<ViewGroup>(android.R.id.content)).webView()).lastLoadedUrl)
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.app_name), activity.findViewById<TextView>(R.id.z2).text.toString())
        assertEquals("V" + AppInfo.getVersionName(app), activity.findViewById<TextView>(R.id.f).text.toString())
    }

    @Test
    fun feedbackGoesToTheBackend() {
        MmkvStore.init(app)
        // BackendServer.start clears earlier records, so recorded("/feedback") can only hold this
        // test's submission.
        BackendServer.start(app)
        try {
            val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
            activity.findViewById<EditText>(R.id.P).setText("希望多些水果")
            activity.findViewById<EditText>(R.id.R).setText("13912345678")
            activity.findViewById<TextView>(R.id.m).performClick()
            // The submission is answered asynchronously, so the finish and the toast are only
            // checked after waiting on the main thread.
            awaitMain { activity.isFinishing }
            assertTrue(activity.isFinishing)
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
            // single() fails if the backend got no feedback call or more than one.
            val sent = BackendServer.recorded("/feedback").single()
            assertEquals(listOf("希望多些水果", "13912345678"), listOf(sent["content"].asString, sent["mobile"].asString))
        } finally {
            BackendServer.stop()
        }
    }
}
