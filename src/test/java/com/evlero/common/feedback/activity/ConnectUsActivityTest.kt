/*
 * Walks through the help screens. Clicking each entry on ConnectUsActivity and AdHelpActivity must
 * start the expected activity, and the web entries must pass HelpUrl's url as the "url" extra.
 * AdHelpStep2Activity, started with the intent the hub sent, shows two tabs and a ViewPager2 with
 * two pages, and it still shows its example image after recreation. The contact popup is checked
 * for its position above its anchor view.
 */
package com.evlero.common.feedback.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.evlero.mcth.R
import com.evlero.common.base.page.WebBrowerActivity
import com.google.android.material.tabs.TabLayout
import help.HelpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectUsActivityTest {

    /**
     * Clicks the view, runs queued main-thread work, and returns the next intent the activity
     * started; the intent is consumed, so each call sees only the intent from its own click.
     */
    private fun opens(activity: Activity, id: Int): android.content.Intent {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun hubLeadsToBillExamplesAdHelpAndTheWebHelpPage() {
        val hub = Robolectric.buildActivity(ConnectUsActivity::class.java).setup().get()
        val help = HelpUrl(hub).url()
        val bills = opens(hub, R.id.viewId12)
        assertEquals(AdHelpStep2Activity::class.java.name, bills.component?.className)
        assertEquals(AdHelpActivity::class.java.name, opens(hub, R.id.viewId6).component?.className)
        val web = opens(hub, R.id.viewId7)
        assertEquals(WebBrowerActivity::class.java.name to help, web.component?.className to web.getStringExtra("url"))

        // Started with the intent the hub sent, so it gets the same extras a real launch would.
        val controller = Robolectric.buildActivity(AdHelpStep2Activity::class.java, bills).setup()
        val examples = controller.get()
        val tabs = examples.findViewById<TabLayout>(R.id.viewId8)
        assertEquals(listOf("微信账单查询示例", "支付宝账单查询示例"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // One pager page for each of the two tabs.
        assertEquals(2, examples.findViewById<ViewPager2>(R.id.viewId19).adapter!!.itemCount)
        // re-created from its saved state (a rotation), the page still shows its example
        val restored = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val image = restored.findViewById<ImageView>(R.id.iv_help_img)
        // createdFromResId shows which drawable the restored page's image was loaded from.
        assertEquals(R.drawable.wechat_bill_example, shadowOf(image.drawable).createdFromResId)

        val adHelp = Robolectric.buildActivity(AdHelpActivity::class.java).setup().get()
        val adWeb = opens(adHelp, R.id.viewId1)
        assertEquals(WebBrowerActivity::class.java.name to help, adWeb.component?.className to adWeb.getStringExtra("url"))
        assertEquals(AdHelpStepActivity::class.java.name, opens(adHelp, R.id.viewId2).component?.className)
    }

    @Test
    fun contactPopupSitsCentredAboveItsAnchor() {
        val hub = Robolectric.buildActivity(ConnectUsActivity::class.java).setup().get()
        val anchor = hub.findViewById<View>(R.id.viewId7)
        hub.showPopupWindow(anchor)
        shadowOf(Looper.getMainLooper()).idle()
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val at = content.rootView.layoutParams as WindowManager.LayoutParams
        val anchorAt = IntArray(2).also { anchor.getLocationOnScreen(it) }
        // Centred horizontally: anchor x plus half the anchor's width, minus half the popup's
        // width. For example, an anchor at x 100 and 200 wide with a popup 80 wide gives x 160.
        assertEquals(anchorAt[0] + anchor.width / 2 - content.width / 2, at.x)
        // The popup's bottom sits 100 px above the anchor's top. For example, an anchor top of 500
        // with a popup 120 high gives y 280.
        assertEquals(anchorAt[1] - content.height - 100, at.y)
    }
}
