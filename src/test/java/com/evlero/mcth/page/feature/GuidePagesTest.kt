/*
 * Checks the static guide pages. It tests which phrases in the PriceActivity and
 * PrecautionsActivity texts carry a ForegroundColorSpan, and that the back view of each of the
 * four pages finishes it.
 */
package com.evlero.mcth.page.feature

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ad.util.MmkvStore
import com.evlero.mcth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuidePagesTest {

    /** The texts that carry a colour span in [view]. */
    private fun AppCompatActivity.coloured(view: Int): List<String> {
        // The cast to Spanned throws if the view holds plain text with no spans.
        val text = findViewById<TextView>(view).text as Spanned
        // Each span is turned back into the substring between its start and end, so the lists
        // compare phrases rather than offsets.
        return text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
    }

    @Test
    fun guidePagesShowTheirTextColourKeywordsAndGoBack() {
        MmkvStore.init(RuntimeEnvironment.getApplication())
        val price = Robolectric.buildActivity(PriceActivity::class.java).setup().get()
        assertEquals(listOf("—西兰花:", "—青椒:", "—叶菜类:", "清晨相对稳定", "傍晚", "下调"), price.coloured(R.id.value_one))
        assertEquals(listOf("亲民", "丰收时期价格"), price.coloured(R.id.label_one))
        val precautions = Robolectric.buildActivity(PrecautionsActivity::class.java).setup().get()
        assertEquals(listOf("避免", "流动摊贩处购买"), precautions.coloured(R.id.label_four))
        assertEquals(listOf("是否有“两证两章”"), precautions.coloured(R.id.label_ten))
        // Each page is paired with its back view, and the page's class name serves as the failure
        // message.
        val pages = mapOf(price to R.id.image_four, precautions to R.id.image_six,
            Robolectric.buildActivity(QueryGuideActivity::class.java).setup().get() to R.id.icon_image,
            Robolectric.buildActivity(StrategyActivity::class.java).setup().get() to R.id.image_view)
        for ((page, back) in pages) {
            page.findViewById<android.view.View>(back).performClick()
            assertTrue(page.javaClass.simpleName, page.isFinishing)
        }
    }
}
