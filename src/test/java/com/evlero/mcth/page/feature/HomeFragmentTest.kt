/*
 * Hosts HomeFragment in a bare AppCompatActivity on a tall screen, so every product row is laid
 * out and can be found by adapter position. Setup gives AMapLocationClient its privacy consent and
 * initialises MmkvStore. Tests grant or withhold fine location to steer locating. The isLogin flag
 * decides whether product and category clicks go to LoginActivity or to the shop screens, and the
 * located city goes to tv_city and to MmkvStore under city.
 */
package com.evlero.mcth.page.feature

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ad.util.MmkvStore
import app.model.DataProducts
import com.amap.api.location.AMapLocationClient
import com.evlero.mcth.R
import com.youth.banner.Banner
import json.JsonHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp") // the whole product grid on screen
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MmkvStore.init(app)
        // Both privacy calls run before the fragment creates its location client.
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
    }

    private fun home(): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        // Idling runs the work the fragment posted to the main looper before tests read its views.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    private fun AppCompatActivity.click(id: Int): String {
        findViewById<android.view.View>(id).performClick()
        return shadowOf(this).nextStartedActivity.component!!.className
    }

    private fun AppCompatActivity.clickProduct(position: Int): android.content.Intent {
        // findViewHolderForAdapterPosition returns only laid-out rows, which is why position 6
        // needs the tall qualifier.
        findViewById<RecyclerView>(R.id.rv_recommend).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<android.view.View>(R.id.item_container).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun productsAndAllProductsNeedALogin() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        MmkvStore.putBoolean("isLogin", false)
        val host = home()
        // Logged out, product 6 and ll_category both lead to LoginActivity; logged in, product 6
        // opens AllShopActivity with the product as JSON in the product extra.
        assertEquals(LoginActivity::class.java.name, host.clickProduct(6).component!!.className)
        assertEquals(LoginActivity::class.java.name, host.click(R.id.ll_category))
        MmkvStore.putBoolean("isLogin", true)
        val detail = host.clickProduct(6)
        assertEquals(AllShopActivity::class.java.name, detail.component!!.className)
        // The extra is parsed back with JsonHelper and compared by name and price.
        val product = JsonHelper.fromJson(detail.getStringExtra("product"), DataProducts::class.java)
        assertEquals(listOf("国产安格斯牛肉 300g", "33.6"), listOf(product.tvName, product.tvRes))
        assertEquals(AllProductsActivity::class.java.name, host.click(R.id.ll_category))
        assertEquals(AllProductsActivity::class.java.name, host.click(R.id.tv_more))
    }

    @Test
    fun aNewViewListsEachProductOnceAndAClosedPageStopsLocating() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val host = home()
        val fragments = host.supportFragmentManager
        val page = fragments.fragments.single()
        // Detaching and reattaching builds a new view, and the list must still hold 10 items, not
        // a second copy of each.
        fragments.beginTransaction().detach(page).commitNow()
        fragments.beginTransaction().attach(page).commitNow()
        assertEquals(10, host.findViewById<RecyclerView>(R.id.rv_recommend).adapter!!.itemCount)
        // the new view asked for a fix; the page is closed before it comes
        MmkvStore.removeKey("city")
        // city was cleared just before, so an empty value after idling shows that no location
        // result was stored once the fragment was removed.
        fragments.beginTransaction().remove(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", MmkvStore.getString("city"))
    }

    @Test
    fun entriesAndBannerTilesOpenTheirScreens() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val host = home()
        assertEquals(QueryGuideActivity::class.java.name, host.click(R.id.rl_search))
        assertEquals(ListActivity::class.java.name, host.click(R.id.ll_discount))
        assertEquals(BookKeepingActivity::class.java.name, host.click(R.id.ll_ranking))
        val banner = host.findViewById<Banner<*, *>>(R.id.banner)
        @Suppress("UNCHECKED_CAST")
        val tiles = banner.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val pages = listOf(PriceActivity::class.java, StrategyActivity::class.java, PrecautionsActivity::class.java)
        // Tiles 0 to 2 open PriceActivity, StrategyActivity and PrecautionsActivity. Each tile is
        // created against the inner RecyclerView of the banner's ViewPager2 and bound by hand.
        pages.forEachIndexed { i, page ->
            // the looping banner shows tile i at position i + 1
            val tile = tiles.createViewHolder(banner.viewPager2.getChildAt(0) as RecyclerView, tiles.getItemViewType(i + 1))
            tiles.bindViewHolder(tile, i + 1)
            tile.itemView.performClick()
            assertEquals(page.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun locatingAsksForThePermissionThenShowsTheCity() {
        val host = home()
        // Without the permission granted, the fragment shows a popup, and clicking its A view asks
        // for the permission.
        val popup = shadowOf(app).latestPopupWindow
        assertNotNull(popup)
        popup.contentView.findViewById<android.view.View>(R.id.A).performClick()
        // After the grant is answered and the looper idles, tip_title is gone from the hierarchy
        // and the city is both shown and stored.
        answerPermissions(host, PackageManager.PERMISSION_GRANTED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, host.findViewById<android.view.View>(R.id.tip_title))
        assertEquals("杭州市", host.findViewById<TextView>(R.id.tv_city).text)
        assertEquals("杭州市", MmkvStore.getString("city"))
    }
}
