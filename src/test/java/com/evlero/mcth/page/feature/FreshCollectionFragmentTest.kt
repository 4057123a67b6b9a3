/*
 * Hosts FreshCollectionFragment in a bare AppCompatActivity and walks its six tiles. Each tile
 * starts its category activity for a result. The test builds that activity from the captured
 * intent, checks its title string, waits for a new interstitial event at the backend, and clicks
 * back. The count is read before each page is built, so a page passes only if it adds its own
 * report.
 */
package com.evlero.mcth.page.feature

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import backend.awaitMain
import com.evlero.mcth.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.AdBackend

@RunWith(RobolectricTestRunner::class)
class FreshCollectionFragmentTest {

    @After
    fun tearDown() = AdBackend.stop()

    /**
     * Counts recorded /event/ad bodies whose ad_type is interstitial; the wait below needs it to
     * rise above the count taken before the page.
     */
    private fun interstitialsShown() = BackendServer.recorded("/event/ad").count { it["ad_type"].asString == "interstitial" }

    @Test
    fun tilesOpenTheCategoryPagesWhichShowTheirInterstitialAndGoBack() {
        // detailOpenInsert is the ad configuration that the category pages show.
        AdBackend.start(true, "detailOpenInsert")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FreshCollectionFragment()).commitNow()
        // tile, page, its title text, its title view, its back view
        val pages = listOf(
            listOf(R.id.iv_top_left, ColourfulFruitsActivity::class.java, R.string.fresh_fruits, R.id.M2, R.id.c1),
            listOf(R.id.iv_top_right, EggMilkActivity::class.java, R.string.fresh_egg_milk, R.id.M2, R.id.c1),
            listOf(R.id.iv_middle_left, DrySeasoningsActivity::class.java, R.string.fresh_dry, R.id.M2, R.id.c1),
            listOf(R.id.iv_middle_right, MeatActivity::class.java, R.string.fresh_meat, R.id.title_text, R.id.image_view),
            listOf(R.id.iv_bottom_left, SeaFoodActivity::class.java, R.string.fresh_seafood, R.id.title_text, R.id.image_view),
            listOf(R.id.iv_bottom_right, VegetableMarketActivity::class.java, R.string.fresh_vegetable, R.id.title_text, R.id.image_view))
        // The first three pages use M2 and c1 for the title and back views, the last three
        // title_text and image_view. The rows mix types, hence the casts.
        for ((tile, page, title, titleView, back) in pages) {
            host.findViewById<View>(tile as Int).performClick()
            // nextStartedActivityForResult shows that the tiles launch with a request for a
            // result.
            val intent = shadowOf(host).nextStartedActivityForResult.intent
            assertEquals((page as Class<*>).name, intent.component!!.className)
            val shown = interstitialsShown()
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(page as Class<AppCompatActivity>, intent).setup().get()
            assertEquals(host.getString(title as Int), activity.findViewById<TextView>(titleView as Int).text)
            awaitMain { interstitialsShown() > shown }
            activity.findViewById<View>(back as Int).performClick()
            assertTrue(page.simpleName, activity.isFinishing)
        }
    }
}
