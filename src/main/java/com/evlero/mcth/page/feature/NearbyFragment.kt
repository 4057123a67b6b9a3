/*
 * Shows nearby lists for the device position. Once fine location is granted, it takes a position
 * from a saved "locationLatLng" object or from a single AMap fix, stores it as JSON under
 * "curLocation", and builds a two-tab ViewPager2 of NearlyListFragment pages that each get that
 * JSON. Without permission the locate button stays visible. Tapping it shows a tip bar and
 * requests both location permissions, and the result callback starts a fix once fine location is
 * granted. A separate activity-result launcher shows an interstitial ad whenever a launched
 * activity returns.
 */
package com.evlero.mcth.page.feature

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evlero.mcth.databinding.FeatureFragmentNearbyBinding
import ad.util.MmkvStore
import json.JsonHelper
import ads.AdHelper
import widget.PermissionTipBar

/**
 * Registered as the client's location listener, so fixes arrive in onLocationChanged.
 */
class NearbyFragment : Fragment(), AMapLocationListener {
    private lateinit var binding: FeatureFragmentNearbyBinding
    /**
     * Assigned only just before setupViewPager is called.
     */
    private lateinit var currLocation: LatLng
    /**
     * Created anew by each startLocation call, so onDestroy checks isInitialized before releasing
     * it.
     */
    private lateinit var locationClient: AMapLocationClient
    /**
     * Indexed by tab position in bindTabTitle, so it must hold at least getItemCount() entries,
     * which is two.
     */
    private var tabTitles: MutableList<String> = mutableListOf("", "")
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Created only in showPermissionRationale, which requestLocationPermission always runs before
     * launching the request that later dismisses it.
     */
    private lateinit var permissionTipBar: PermissionTipBar

    private lateinit var startActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(permissions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeatureFragmentNearbyBinding.inflate(layoutInflater)
        initLocation()
        binding.tvTitle.text = MmkvStore.getString("device_id")
        return binding.root
    }

    /**
     * Without fine location permission, only the click listener is set and the button and toolbar
     * stay visible.
     */
    private fun initLocation() {
        binding.btnLocate.setOnClickListener(this::onLocateClick)
        if (hasLocationPermission()) {
            binding.btnLocate.visibility = View.GONE
            binding.rlToolbar.visibility = View.GONE
            // Reuse a previously saved location once, otherwise request a new fix
            val latlon = MmkvStore.getObject("locationLatLng", LatLng::class.java)
            // The saved position is used once: removing the key makes the next view creation
            // request a fresh fix, and the return skips startLocation.
            latlon?.let {
                MmkvStore.removeKey("locationLatLng")
                currLocation = LatLng(it.latitude, it.longitude)
                val latlonJson = JsonHelper.toJson(currLocation)
                MmkvStore.putString("curLocation",latlonJson)
                setupViewPager(currLocation)
                return
            }
            startLocation()
        }
    }

    private fun onLocateClick(view: View) {
        if (hasLocationPermission()) {
            binding.btnLocate.visibility = View.GONE
            binding.rlToolbar.visibility = View.GONE
            startLocation()
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Checks only fine location, so a coarse-only grant counts as not granted here.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }



    /**
     * On success, it stores the fix as the "locationLatLng" object that initLocation uses once, as
     * "curLocation" JSON and as "city", then builds the pager. stopLocation runs for failed or
     * null results too.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
            currLocation = LatLng(location.latitude, location.longitude)
            val curr = LatLng(currLocation.latitude, currLocation.longitude)
            MmkvStore.putObject("locationLatLng",curr)
            val latlonJson = JsonHelper.toJson(currLocation)
            MmkvStore.putString("curLocation",latlonJson)
            MmkvStore.putString("city",location.city)
            setupViewPager(currLocation)

        }
        locationClient.stopLocation()
    }



    /**
     * Each call creates a new adapter and mediator. Both positions get the same location JSON and
     * an empty first argument.
     */
    private fun setupViewPager(target: LatLng) {
        val latlonJson = JsonHelper.toJson(target)
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> NearlyListFragment.newInstance("", latlonJson)
                else -> NearlyListFragment.newInstance("", latlonJson)
            }
            override fun getItemCount(): Int = 2
        }
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    private fun startLocation() {
        try {
            // Any exception from creating or starting the client is caught and shown as a toast
            // with its message.
            locationClient = AMapLocationClient(context)
            locationClient.setLocationListener(this)
            val option = AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                // Requests a single fix, and onLocationChanged also stops the client after its
                // first callback.
                isOnceLocation = true
                interval = 2000
                isNeedAddress = true
            }
            locationClient.setLocationOption(option)
            locationClient.startLocation()
        } catch (e: Exception) {
            Toast.makeText(context, "Location init failed: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun requestLocationPermission() {
        showPermissionRationale()
        permissionLauncher.launch(locationPermissions)
    }

    private fun showPermissionRationale() {
        permissionTipBar = PermissionTipBar(requireContext(), binding.root)
        permissionTipBar.show(
            "权限使用说明",
            "申请位置信息权限，用于展示当前位置附近的商家信息"
        )
    }

    /**
     * Keys are permission names, so each denied permission is shown as its raw name in a toast.
     * The final decision re-reads fine location rather than trusting the map.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        permissions.forEach { (key, isGranted) ->
            permissionTipBar.dismiss()
            if (!isGranted) {
                Toast.makeText(context, key, Toast.LENGTH_SHORT).show()
            }
        }
        if (hasLocationPermission()) {
            binding.btnLocate.visibility = View.GONE
            binding.rlToolbar.visibility = View.GONE
            startLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment starts. The returned result is passed on but
        // not inspected.
        startActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onDetailReturned(result)
        }
    }

    private fun onDetailReturned(result: ActivityResult) {
        // Shows the ad regardless of the result code. Requires the host to be an
        // AppCompatActivity, or the cast throws.
        AdHelper.showInterstitial(activity as AppCompatActivity, "detailBackInsert")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client exists only if startLocation ran, so the guard avoids reading an unset
        // lateinit.
        if (this::locationClient.isInitialized) {
            locationClient.onDestroy()
        }
    }
}
