/*
 * Exercises bookkeeping. MakeNoteActivity checks amount O and note N before saving, marks one
 * chosen category, and adds the record to the list stored in MmkvStore under bookkeeping_items.
 * BookKeepingActivity lists those records newest first. Each click idles the main looper, so
 * toasts and finishing can be read right after it. Calling MmkvStore.init again before building
 * the list shows that the records come back from storage.
 */
package com.evlero.mcth.page.feature

import ad.util.MmkvStore
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlero.mcth.R
import com.evlero.mcth.adapter.BookkeepingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class BookKeepingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun init() = MmkvStore.init(app)

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Defaults to a fresh explicit intent, or takes the intent that the list's u button started.
     */
    private fun note(intent: Intent = Intent(app, MakeNoteActivity::class.java)) =
        Robolectric.buildActivity(MakeNoteActivity::class.java, intent).setup().get()

    /**
     * Reports which drawable resource a view's background was made from, which tells a selected
     * category from a normal one.
     */
    private fun background(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun recordsAreCheckedSavedNewestFirstAndSurviveARestart() {
        val empty = Robolectric.buildActivity(BookKeepingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.f2).visibility)
        empty.click(R.id.u)
        val first = note(shadowOf(empty).nextStartedActivity)

        // Saving with no amount and then with no note gives a different toast for each, and the
        // activity does not finish.
        first.click(R.id.C)
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        first.type(R.id.O, "12.5")
        first.click(R.id.C)
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast())
        first.type(R.id.N, "早市")
        // Clicking w1 and then k1 leaves only k1 selected, so one category is active at a time.
        first.click(R.id.w1)
        first.click(R.id.k1)
        assertEquals(R.drawable.bg_category_normal, background(first.findViewById(R.id.w1)))
        assertEquals(R.drawable.bg_category_selected, background(first.findViewById(R.id.k1)))
        first.click(R.id.C)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(first.isFinishing)

        // The second note picks no category, and its row later shows the default category icon.
        val second = note()
        second.type(R.id.O, "3")
        second.type(R.id.N, "牛奶")
        second.click(R.id.C)

        MmkvStore.init(app)
        val list = Robolectric.buildActivity(BookKeepingActivity::class.java).setup().get()
        assertEquals(View.GONE, list.findViewById<View>(R.id.f2).visibility)
        val recycler = list.findViewById<RecyclerView>(R.id.T1)
        val adapter = recycler.adapter as BookkeepingAdapter
        assertEquals(2, adapter.itemCount)
        // Rows are created and bound by hand: position 0 is the newer record (3, no category) and
        // position 1 is the first one (12.5, with k1's category).
        val rows = (0..1).map { position ->
            adapter.onCreateViewHolder(recycler, 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        val texts = rows.map { row -> listOf(R.id.h3, R.id.T2, R.id.P2).map { row.findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf(listOf("¥3", "牛奶", "其他"), listOf("¥12.5", "早市", "日用百货")), texts)
        assertEquals(R.drawable.ic_default_category, shadowOf(rows[0].findViewById<ImageView>(R.id.r0).drawable).createdFromResId)
        assertEquals(R.drawable.ic_category_daily, shadowOf(rows[1].findViewById<ImageView>(R.id.r0).drawable).createdFromResId)
    }

    @Test
    fun aFailedSaveSaysSoAndStaysOpen() {
        // A stored value that is not a list makes the save fail; the activity stays open and the
        // stored string is left unchanged.
        MmkvStore.putString("bookkeeping_items", "not a list")
        val activity = note()
        activity.type(R.id.O, "8")
        activity.type(R.id.N, "葱")
        activity.click(R.id.C)
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals("not a list", MmkvStore.getString("bookkeeping_items"))
    }
}
