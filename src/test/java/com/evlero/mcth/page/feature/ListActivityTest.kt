/*
 * Tests the shopping list in ListActivity, whose rows are stored in MmkvStore under manifest_items
 * as JSON objects with itemText and checked. An empty store shows one placeholder row. rows()
 * idles the looper and reads each laid-out child, so it sees only rows on screen. Calling
 * MmkvStore.init again and opening a new activity checks that edits and ticks were stored.
 */
package com.evlero.mcth.page.feature

import android.os.Looper
import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ad.util.MmkvStore
import com.evlero.mcth.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ListActivityTest {
    private val placeholder = "点击输入想要购买的物品"

    private fun open(): ListActivity = Robolectric.buildActivity(ListActivity::class.java).setup().get()

    private fun ListActivity.rows(): List<Pair<String, Boolean>> {
        val list = findViewById<RecyclerView>(R.id.S1)
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<EditText>(R.id.item_text).text.toString() to it.findViewById<CheckBox>(R.id.item_check).isChecked }
    }

    /**
     * Rows are read by child index, which matches the adapter position only while the whole list
     * fits on screen.
     */
    private fun ListActivity.row(i: Int) = findViewById<RecyclerView>(R.id.S1).getChildAt(i)

    @Test
    fun rowsAreAddedEditedTickedAndKeptAcrossRestarts() {
        MmkvStore.init(RuntimeEnvironment.getApplication())
        val list = open()
        assertEquals(listOf(placeholder to false), list.rows())
        // Clicking i0 adds a second row; the text typed into row 0 is kept once the DONE editor
        // action runs.
        list.findViewById<android.view.View>(R.id.i0).performClick()
        assertEquals(2, list.rows().size)
        list.row(0).findViewById<EditText>(R.id.item_text).apply { setText("白菜"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        assertEquals(listOf("白菜" to false, placeholder to false), list.rows())
        // Ticking row 1 changes only that row's checked flag.
        list.row(1).findViewById<CheckBox>(R.id.item_check).performClick()
        assertEquals(listOf("白菜" to false, placeholder to true), list.rows())

        MmkvStore.init(RuntimeEnvironment.getApplication())
        assertEquals(listOf("白菜" to false, placeholder to true), open().rows())
    }

    @Test
    fun clearingAsksFirstAndLeavesOnePlaceholder() {
        MmkvStore.init(RuntimeEnvironment.getApplication())
        MmkvStore.putString("manifest_items", """[{"itemText":"鸡蛋","checked":true},{"itemText":"牛奶","checked":false}]""")
        val list = open()
        assertEquals(listOf("鸡蛋" to true, "牛奶" to false), list.rows())
        // B asks through an AlertDialog. The negative button keeps both rows, while the positive
        // one clears the list down to one placeholder. A new activity shows the same result, so
        // the cleared state was stored.
        list.findViewById<android.view.View>(R.id.B).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(2, list.rows().size)
        list.findViewById<android.view.View>(R.id.B).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf(placeholder to false), list.rows())
        assertEquals(listOf(placeholder to false), open().rows())
    }
}
