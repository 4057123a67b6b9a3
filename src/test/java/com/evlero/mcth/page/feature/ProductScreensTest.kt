/*
 * Checks the product list screen, its adapter and the detail screen. The tests read row views
 * after the looper has idled and follow each purchase into PaymentActivity, where the product
 * travels as a DataProducts JSON extra. The list tests switch tabs and count rows. The adapter
 * test rebinds a single holder to check that a row reused for a product without an image drops the
 * old picture. The detail test checks the category views shown and that the same product JSON is
 * passed on.
 */
package com.evlero.mcth.page.feature

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ad.util.MmkvStore
import app.model.DataAllP
import app.model.DataProducts
import backend.awaitMain
import com.evlero.mcth.adapter.ProductsListAdapter
import com.evlero.mcth.R
import json.JsonHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = MmkvStore.init(app)

    private fun RecyclerView.row(position: Int): View {
        // Idles the looper first, so a change the adapter just received is laid out before the
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun tabsListTheirProductsAndATapOrdersTheSellingPrice() {
        val activity = Robolectric.buildActivity(AllProductsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.R1)
        // The first tab shows 20 products. Each further tab replaces the list, with the count
        // paired to it below.
        assertEquals(20, list.adapter!!.itemCount)
        for ((tab, count) in listOf(R.id.K2 to 11, R.id.N0 to 10, R.id.y2 to 41, R.id.A3 to 20)) {
            activity.findViewById<View>(tab).performClick()
            assertEquals(count, list.adapter!!.itemCount)
        }
        // After a click on U0, the first row is the ￥29.9 item that the tap then buys.
        activity.findViewById<View>(R.id.U0).performClick()
        assertEquals("￥29.9", list.row(0).findViewById<TextView>(R.id.w3).text)
        list.row(0).findViewById<View>(R.id.E0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, started.component!!.className)
        val product = JsonHelper.fromJson(started.getStringExtra("product"), DataProducts::class.java)
        // tvName is the name, tvRes the selling price and tvPri the original price with its ￥
        // sign.
        assertEquals(listOf("国产安格斯牛肉 300g", "29.9", "￥35.9"), listOf(product.tvName, product.tvRes, product.tvPri))
    }

    @Test
    fun aRowReboundToAProductWithNoImageShowsNoPicture() {
        val activity = Robolectric.buildActivity(AllProductsActivity::class.java).setup().get()
        // The second item has image 0, meaning no picture.
        val items = listOf(DataAllP(R.drawable.carrot, "胡萝卜 550g", "2.5", "￥3.9"), DataAllP(0, "散装鸡蛋", "9.9", "￥12.9"))
        val adapter = ProductsListAdapter(activity, items, activity)
        val row = adapter.createViewHolder(activity.findViewById<RecyclerView>(R.id.R1), 0)
        val image = row.itemView.findViewById<ImageView>(R.id.A0)
        adapter.bindViewHolder(row, 0)
        // The first image is set asynchronously, so the test waits until the view holds a
        // drawable.
        awaitMain { image.drawable != null }
        // Rebinding the same holder to the image-less item must clear the picture left over from
        // the first bind.
        adapter.bindViewHolder(row, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(image.drawable)
    }

    @Test
    fun detailShowsTheProductAndItsCategoryAndBuysIt() {
        val json = JsonHelper.toJson(DataProducts(R.drawable.carrot, "胡萝卜 550g", "", "￥3.9", "2.5"))
        val intent = Intent(app, AllShopActivity::class.java).putExtra("product", json)
        val activity = Robolectric.buildActivity(AllShopActivity::class.java, intent).setup().get()
        assertEquals("胡萝卜 550g", activity.findViewById<TextView>(R.id.S3).text)
        assertEquals("¥2.5", activity.findViewById<TextView>(R.id.u3).text)
        // For this product only s1, among the three category views, is visible.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(R.id.m1, R.id.s1, R.id.y1).map { activity.findViewById<View>(it).visibility })
        activity.findViewById<View>(R.id.p).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, started.component!!.className)
        // The detail screen passes the product JSON on unchanged.
        assertEquals(json, started.getStringExtra("product"))
    }
}
