/*
 * Checks that OrderFragment lists the orders ExpendDbHelper holds for the phone in loginPhone,
 * newest first, and shows the empty view X2 when there are none. Orders are stored with the phone
 * as order_id. The second half keeps the same database but logs in another phone, which matches no
 * rows.
 */
package com.evlero.mcth.page.feature

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ad.util.MmkvStore
import com.evlero.mcth.R
import com.evlero.mcth.model.OrderModel
import expenses.ExpendDbHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {

    @Test
    fun listsTheLoggedInPhonesOrdersNewestFirstElseTheEmptyText() {
        val app = RuntimeEnvironment.getApplication()
        // MmkvStore must be ready before loginPhone is written below.
        MmkvStore.init(app)
        val db = ExpendDbHelper(app)
        // order_id holds the login phone, which is the key the orders are looked up by. The image
        // is a drawable id kept as a string.
        db.insert(OrderModel(order_id = "13800000001", time = "2024-05-01 08:00:00", name = "胡萝卜 550g,", original_price = "￥3.9", price = "2.5", image = R.drawable.carrot.toString()))
        db.insert(OrderModel(order_id = "13800000001", time = "2024-05-02 08:00:00", name = "冷冻鱿鱼 约150g,", original_price = "￥15.9", price = "12.9", image = R.drawable.squid.toString()))
        MmkvStore.putString("loginPhone", "13800000001")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, OrderFragment()).commitNow()
        // Idles the looper so the fragment's loading and binding finish before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(R.id.i2)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row at position 0 is the later 2024-05-02 order. The displayed price gains a ￥
        // prefix over the stored 12.9, and the time gains a label.
        assertEquals(listOf("冷冻鱿鱼 约150g,", "￥12.9", "下单时间：2024-05-02 08:00:00"),
            listOf(R.id.i3, R.id.u3, R.id.Q3).map { first.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, host.findViewById<View>(R.id.X2).visibility)

        // Both orders are still in the database, but neither belongs to this phone, so the list is
        // empty and X2 shows.
        MmkvStore.putString("loginPhone", "13900000000")
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, OrderFragment()).commitNow()
            assertEquals(0, it.findViewById<RecyclerView>(R.id.i2).adapter!!.itemCount)
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.X2).visibility)
        }
    }
}
