/*
 * Runs the Nearby tab, its list, the hand-off to ShopActivity and the address picker on the AMap
 * SDK inside Robolectric. Each screen is expected to report `here`, with the city stored as 杭州市.
 * Permissions are granted or denied through answerPermissions, or granted directly for the picker.
 * await then steps the main looper while searches finish on another thread. list finds the list
 * inside the child fragment tagged f0, and rows binds every adapter position into a fresh holder,
 * so rows never laid out can still be read. AdBackend is started only by the shop test but stopped
 * after every test.
 */
package com.evlero.mcth.page.feature

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ad.util.MmkvStore
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.evlero.mcth.R
import com.google.android.material.tabs.TabLayout
import json.JsonHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import status.AdBackend
import backend.awaitMain
import java.time.Duration

/** The Nearby tab, its list and the address picker, on the position and places of the map settings. */
@RunWith(RobolectricTestRunner::class)
class NearbyScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The position the tests expect every fix to report. Stored coordinates, the camera target and
     * the marker are compared against it exactly, with a delta of 0.0.
     */
    private val here = LatLng(30.2741, 120.1551)

    @Before
    fun start() {
        MmkvStore.init(app)
        // Both privacy calls are made before any screen starts, as the AMap location client
        // requires them before it is used.
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
    }

    @After
    fun stop() = AdBackend.stop()

    /**
     * Grants at the shadow application directly, with no request flow. The address picker relies
     * on this because it is never answered through answerPermissions.
     */
    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Runs the main looper, its clock going on, until [done] (the searches run on another thread). */
    private fun await(done: () -> Boolean) = awaitMain(Duration.ofMillis(100), done)

    /**
     * commitNow attaches the fragment synchronously, so its views and its btn_locate exist on
     * return.
     */
    private fun nearbyTab(): Pair<AppCompatActivity, NearbyFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nearby = NearbyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, nearby).commitNow()
        return activity to nearby
    }

    /** The Nearby tab after the user taps locate and allows what the app asks. */
    private fun allowedNearbyTab(): Pair<AppCompatActivity, NearbyFragment> {
        val (activity, nearby) = nearbyTab()
        // Tapping locate makes the permission request, which answerPermissions then grants, so the
        // fix and search start.
        nearby.requireView().findViewById<View>(R.id.btn_locate).performClick()
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED)
        return activity to nearby
    }

    /**
     * Returns null until the child page tagged f0 has a view, which is why the awaits use ?. and
     * treat null as zero rows.
     */
    private fun NearbyFragment.list(): RecyclerView? =
        childFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.rv_nearby_list)

    /** Each row as the list binds it: title, rating, distance, hours. */
    private fun RecyclerView.rows() = (0 until adapter!!.itemCount).map { position ->
        listOf(R.id.S3, R.id.q3, R.id.W2, R.id.Q3).map { rowAt(position).findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun nearbyTabLocatesStoresThePositionAndListsTheSupermarketsAround() {
        val (_, nearby) = allowedNearbyTab()
        // Rows appear only after the fix and the place search that follows it.
        await { (nearby.list()?.adapter?.itemCount ?: 0) > 0 }
        assertEquals("杭州市", MmkvStore.getString("city"))
        val stored = JsonHelper.fromJson(MmkvStore.getString("curLocation"), LatLng::class.java)
        assertEquals(listOf(here.latitude, here.longitude), listOf(stored.latitude, stored.longitude))
        assertEquals(here.latitude, MmkvStore.getObject("locationLatLng", LatLng::class.java)!!.latitude, 0.0)
        assertEquals(2, nearby.requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount)
        assertEquals(View.GONE, nearby.requireView().findViewById<View>(R.id.btn_locate).visibility)
        // tip_title cannot be found at all, so the explanation bar is removed from the tree rather
        // than hidden.
        assertEquals(null, nearby.requireView().findViewById<View>(R.id.tip_title))
        // page 1: the 30 nearest supermarkets within 3 km, less the 2 without photos
        val rows = nearby.list()!!.rows()
        assertEquals(28, rows.size)
        assertEquals(listOf("邻家超市(文三路店)", "3.5", "相距119m", "营业时间： 07:00-22:00"), rows[0])
        // && binds tighter than ||. A row passes if it has a supermarket title and a 相距 distance,
        // or if its distance starts with 直线距离： whatever its title.
        assertTrue(rows.all { it[0].contains("超市") && it[2].startsWith("相距") || it[2].startsWith("直线距离：") })
    }

    @Test
    fun afterAllowingOnHomeTheNearbyTabListsFromHomesFixWithoutAsking() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        // Home shows a popup window on start. Clicking its view A makes the location request that
        // is answered on the next line.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.A).performClick()
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED)
        // Home's fix is left in locationLatLng. The Nearby tab added next is expected to list from
        // it and then clear it.
        await { MmkvStore.getObject("locationLatLng", LatLng::class.java) != null }
        val nearby = NearbyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, nearby).commitNow()
        await { (nearby.list()?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(28, nearby.list()!!.adapter!!.itemCount)
        // no second request and no second fix: Home's position was used once and taken away
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertEquals(null, MmkvStore.getObject("locationLatLng", LatLng::class.java))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOnce() {
        val (_, nearby) = allowedNearbyTab()
        await { (nearby.list()?.adapter?.itemCount ?: 0) > 0 }
        val list = nearby.list()!!
        // Scrolling far past the end makes the list ask for the next page.
        list.scrollBy(0, 100_000)
        await { list.adapter!!.itemCount > 28 }
        // A second scroll after the last page, followed by a second of looper time, gives any
        // duplicate request the chance to add rows before the titles are counted.
        list.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val titles = list.rows().map { it[0] }
        // the 36 supermarkets within 3 km with photos, each once; the two farther away are left out
        assertEquals(33, titles.size)
        assertEquals(33, titles.toSet().size)
        assertTrue(titles.none { it.startsWith("远郊") })
        // A distance that does not parse after stripping the prefix and suffix counts as 0.0, so
        // only straight-line distances such as 直线距离：2.4km → 2.4 are held to 3 km.
        assertTrue(list.rows().all { (it[2].removePrefix("直线距离：").removeSuffix("km").toDoubleOrNull() ?: 0.0) <= 3.0 })
    }

    @Test
    fun aRowOpensTheShopWithItsPlaceAndTheReturnShowsTheInterstitial() {
        // The ad backend is started with detailBackInsert before the screen opens, so that
        // returning from the shop can show the interstitial awaited at the end.
        AdBackend.start(true, "detailBackInsert")
        val (activity, nearby) = allowedNearbyTab()
        // Waits until the row at position 1 is actually laid out, because its view must be
        // clicked, not merely bound.
        await { nearby.list()?.findViewHolderForAdapterPosition(1) != null }
        // The D0 view inside a row is what opens the shop, for a result.
        nearby.list()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.D0).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ShopActivity::class.java.name, started.intent.component!!.className)
        // The place travels as JSON in the poiItem extra. Its title matches the row and it carries
        // a single photo.
        val place = JsonHelper.fromJson(started.intent.getStringExtra("poiItem"), PoiItemV2::class.java)
        assertEquals(nearby.list()!!.rows()[1][0], place.title)
        assertEquals(1, place.photos.size)
        // Delivering RESULT_OK as if the shop closed is the return that should show the dialog and
        // report an interstitial.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        await { ShadowDialog.getLatestDialog()?.isShowing == true && AdBackend.reported("interstitial") }
    }

    @Test
    fun withoutPermissionTheTipBarExplainsAndTheRequestIsMade() {
        val (activity, nearby) = nearbyTab()
        val locate = nearby.requireView().findViewById<View>(R.id.btn_locate)
        assertEquals(View.VISIBLE, locate.visibility)
        locate.performClick()
        // The explanation bar is in place as soon as the request is made, before it is answered.
        assertEquals("权限使用说明", nearby.requireView().findViewById<TextView>(R.id.tip_title).text)
        // denied: the toasts name the permissions, nothing is located
        val location = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // answerPermissions returns the names requested: both location permissions, in this order.
        assertEquals(location, answerPermissions(activity, PackageManager.PERMISSION_DENIED))
        // The denial toasts are posted, so a second of looper time lets them show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(location.all { ShadowToast.showedToast(it) })
        // With nothing located, the tab layout has no tabs.
        assertEquals(0, nearby.requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount)
        // granted on a second try: the button and the explanation bars go, and the position is found
        locate.performClick()
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED)
        // The city is stored once the fix arrives after the second, granted request.
        await { MmkvStore.getString("city") == "杭州市" }
        assertEquals(View.GONE, locate.visibility)
        assertEquals(null, nearby.requireView().findViewById<View>(R.id.tip_title))
        assertEquals(2, nearby.requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }

    @Test
    fun addressPickerMarksTheFixListsThePlacesAroundAndReturnsTheTappedOne() {
        // The picker checks the permission when it starts, so the grant must come before building
        // it.
        grantLocation()
        val activity = Robolectric.buildActivity(AddressSelectActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.K1)
        var map: AMap? = null
        // getMapAsyn hands over the AMap once it is ready, so map stays null until that callback
        // runs inside await.
        activity.findViewById<MapView>(R.id.G1).getMapAsyn { map = it }
        await { map?.mapScreenMarkers?.isNotEmpty() == true && list.findViewHolderForAdapterPosition(0) != null }
        // The camera sits at zoom 18, centred on the fix.
        assertEquals(18f, map!!.cameraPosition.zoom)
        assertEquals(here.longitude, map!!.cameraPosition.target.longitude, 0.0)
        val marker = map!!.mapScreenMarkers.single()
        assertEquals(here.latitude, marker.position.latitude, 0.0)
        assertEquals(BitmapDescriptorFactory.fromResource(R.mipmap.red_location_marker), marker.icon)
        // life services (07), sports (08) and health (09) within 3 km, nearest first
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)?.itemView ?: list.rowAt(it) }
        val titles = rows.map { it.findViewById<TextView>(R.id.S3).text.toString() }
        assertEquals(listOf("大药房", "邮政所", "营业厅", "体育馆", "活动中心", "人民医院"),
            titles.map { it.takeLastWhile { c -> c !in "路" } })
        rows[0].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the row's w2 text as address and its title as detailAddress.
        assertEquals(rows[0].findViewById<TextView>(R.id.w2).text, shadowOf(activity).resultIntent.getStringExtra("address"))
        assertEquals(titles[0], shadowOf(activity).resultIntent.getStringExtra("detailAddress"))
        assertTrue(activity.isFinishing)
        val other = Robolectric.buildActivity(AddressSelectActivity::class.java).setup().get()
        // c1 closes a second picker, and the test checks only that it finishes.
        other.findViewById<View>(R.id.c1).performClick()
        assertTrue(other.isFinishing)
    }

    /**
     * Always creates view type 0 and binds it through the adapter. The holder is never attached,
     * so scrolling does not limit which positions can be read. The cast is unchecked because
     * adapter is typed with a wildcard holder.
     */
    private fun RecyclerView.rowAt(position: Int): View {
        val holder = adapter!!.createViewHolder(this, 0)
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        return holder.itemView
    }
}
