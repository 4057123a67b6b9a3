/*
 * Exercises ShopActivity under Robolectric with one place handed in as JSON in the "poiItem"
 * extra, checking the shown fields, the rating bar, the call dialog and the navigation button.
 * open() stores a current location through MmkvStore before setup() runs the activity through
 * create, start and resume, so everything the screen shows is already set when a test reads it.
 * Which apps can take an intent is controlled with handles(). It registers a resolving activity on
 * the shadow package manager, so one test can try a click first with no handler and then with one.
 */
package com.evlero.mcth.page.feature

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import ad.util.MmkvStore
import com.amap.api.maps.model.LatLng
import com.evlero.mcth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tel field holds two numbers separated by ';', and the dialog is expected to show only
     * the first one, 0571-81236789.
     */
    private val place = """{"poiId":"P002","title":"百味超市(学院路店)","snippet":"学院路24号","adName":"上城区",
        "latLonPoint":{"latitude":30.274317,"longitude":120.15224},
        "business":{"tel":"0571-81236789;0571-86660000","opentimeToday":"09:00-22:00","rating":"4.9"},
        "photos":[{"title":"门面","url":"file:///android_asset/place_photos/storefront.png"}]}"""

    /**
     * The ResolveInfo is registered for exactly this intent, so only an intent that matches it
     * (action, data and package) resolves to an activity in [pkg]. Any other intent still resolves
     * to nothing.
     */
    private fun handles(intent: Intent, pkg: String) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })

    private fun open(poi: String = place): ShopActivity {
        // The store must be initialised before putObject, and both steps happen before the
        // activity is built, because setup() at once runs the lifecycle up to resume.
        MmkvStore.init(app)
        MmkvStore.putObject("curLocation", LatLng(30.2741, 120.1551))
        val intent = Intent(app, ShopActivity::class.java).putExtra("poiItem", poi)
        return Robolectric.buildActivity(ShopActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsThePlaceAndCallsItThroughTheDialog() {
        val shop = open()
        assertEquals(listOf("营业时间： 09:00-22:00", "百味超市(学院路店)", "上城区-学院路24号"),
            listOf(R.id.tv_business_hours, R.id.tv_shop_name, R.id.tv_address).map { shop.findViewById<TextView>(it).text.toString() })
        // Only the form of the distance is checked, whole metres after the fixed prefix, so the
        // test does not depend on the exact result of the distance formula.
        assertTrue(Regex("距离：距您\\d+m").matches(shop.findViewById<TextView>(R.id.tv_score).text))
        assertEquals(4.9f, shop.findViewById<RatingBar>(R.id.rating_bar).rating, 0.01f)
        // The dial intent is registered before the click, so that the intent the dialog starts
        // later has an app that handles it.
        handles(Intent(Intent.ACTION_DIAL, Uri.parse("tel:0571-81236789")), "com.android.dialer")
        shop.findViewById<View>(R.id.btn_buy).performClick()
        // Idling the main looper runs the pending fragment transaction, so the dialog and its view
        // exist before they are looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val number = shop.supportFragmentManager.findFragmentByTag("dialog_tag")!!.requireView().findViewById<TextView>(R.id.tv_phone)
        assertEquals("0571-81236789", number.text)
        number.performClick()
        val dial = shadowOf(shop).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:0571-81236789", dial.action to dial.dataString)
    }

    @Test
    fun aPlaceWithNoRatingOpensWithAnEmptyBar() {
        // An empty rating string must still open the page, with the bar at exactly 0.
        val shop = open(place.replace("\"rating\":\"4.9\"", "\"rating\":\"\""))
        assertEquals(0f, shop.findViewById<RatingBar>(R.id.rating_bar).rating, 0f)
    }

    @Test
    fun navigateHandsTheRouteToTheMapAppElseAsksToInstallIt() {
        val shop = open()
        // On this first click no app handles the route, so the expected results are a toast and an
        // app-store intent for the map package.
        shop.findViewById<View>(R.id.iv_call).performClick()
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast())
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(shop).nextStartedActivity.dataString)
        // The route must be built exactly as the activity builds it, with the name URI-encoded, or
        // the ResolveInfo registered next would not match the intent that is started.
        val route = "amapuri://route/plan/?dlat=30.274317&dlon=120.15224&dname=${Uri.encode("百味超市(学院路店)")}&dev=0&t=0"
        handles(Intent(Intent.ACTION_VIEW, Uri.parse(route)).setPackage("com.autonavi.minimap"), "com.autonavi.minimap")
        shop.findViewById<View>(R.id.iv_call).performClick()
        val started = shadowOf(shop).nextStartedActivity
        assertEquals("com.autonavi.minimap" to route, started.`package` to started.dataString)
    }
}
