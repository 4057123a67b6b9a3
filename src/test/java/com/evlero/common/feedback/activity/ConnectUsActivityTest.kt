package com.evlero.common.feedback.activity

import android.app.Activity
import android.os.Looper
import android.view.View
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectUsActivityTest {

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

        val examples = Robolectric.buildActivity(AdHelpStep2Activity::class.java, bills).setup().get()
        val tabs = examples.findViewById<TabLayout>(R.id.viewId8)
        assertEquals(listOf("微信账单查询示例", "支付宝账单查询示例"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, examples.findViewById<ViewPager2>(R.id.viewId19).adapter!!.itemCount)

        val adHelp = Robolectric.buildActivity(AdHelpActivity::class.java).setup().get()
        val adWeb = opens(adHelp, R.id.viewId1)
        assertEquals(WebBrowerActivity::class.java.name to help, adWeb.component?.className to adWeb.getStringExtra("url"))
        assertEquals(AdHelpStepActivity::class.java.name, opens(adHelp, R.id.viewId2).component?.className)
    }
}
