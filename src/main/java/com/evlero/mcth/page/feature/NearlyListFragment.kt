/*
 * Shows a paged, scrollable list of points of interest from an AMap keyword search within 3000
 * metres of a location passed in as JSON, and opens a detail screen when an item is tapped.
 * onCreate reads the type and location arguments. onCreateView builds the list and asks for page 1
 * only when both location permissions are granted. Each response arrives in onPoiSearched, which
 * appends POIs that have photos to the shared results list the adapter reads. Scrolling near the
 * end calls loadNextPage, while loading, pageNum and pageCount allow one request at a time and
 * stop paging after the last page.
 */
package com.evlero.mcth.page.feature

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import json.JsonHelper

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.amap.api.services.poisearch.PoiSearchV2.OnPoiSearchListener
import com.evlero.mcth.adapter.NearlyListAdapter
import com.evlero.mcth.adapter.NearlyListAdapter.OnItemClickListener
import com.evlero.mcth.databinding.FragmentNearlyListBinding

import ads.AdHelper

import ad.util.MmkvStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Comparator

class NearlyListFragment : Fragment(), OnPoiSearchListener, AMapLocationListener, OnItemClickListener {
    private lateinit var binding: FragmentNearlyListBinding
    private lateinit var locationClient: AMapLocationClient
    lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var poiSearch: PoiSearchV2
    private lateinit var currLocation: LatLng
    private lateinit var nearlyListAdapter: NearlyListAdapter
    /**
     * Set true when a search is issued and cleared in onPoiSearched or when building the search
     * throws; the scroll listener and loadNextPage do nothing while it is true.
     */
    private var loading = false
    /**
     * Zero-based index of the last page requested; the search is sent pageNum + 1, and
     * onPoiSearched clears old results only while this is 0.
     */
    private var pageNum = 0
    private var searchType: String? = ""
    private val results = ArrayList<PoiItemV2>()
    private var searchCenter = LatLonPoint(39.9042, 116.4074) // 默认北京天安门
    /**
     * Search radius in metres around searchCenter.
     */
    private val searchRadius = 3000
    private var category = "超市"
    private var keyword = "超市"
    private val logTag = "NearlyListFragment"
    /**
     * Page total from the latest response; its starting value of 1 blocks paging until the first
     * response replaces it.
     */
    private var pageCount = 1

    companion object {
        /**
         * Both arguments are read back in onCreate, and latlonJson has to deserialize to a LatLng.
         */
        fun newInstance(type: String, latlonJson: String): NearlyListFragment {
            val fragment = NearlyListFragment()
            val args = Bundle().apply {
                putString("type", type)
                putString("latlon", latlonJson)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Compares o2 before o1 so that sorting puts higher ratings first; a missing or non-numeric
     * rating counts as 0.0, so ratings "4.5", null and "3" end up in the order 4.5, 3, then the
     * null one.
     */
    private class RatingComparator : Comparator<PoiItemV2> {
        override fun compare(o1: PoiItemV2, o2: PoiItemV2): Int {
            val rating1 = o2.business.getmRating()?.toDoubleOrNull() ?: 0.0
            val rating2 = o1.business.getmRating()?.toDoubleOrNull() ?: 0.0
            return rating1.compareTo(rating2) // 降序
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchType = it.getString("type")
            if (searchType == "a" || searchType == "b") {
                category = "超市"
                keyword = "超市"
            }
            val currLocationStr = it.getString("latlon")
            // The "latlon" argument is a JSON-serialised LatLng; if fromJson yields null, reading
            // its latitude throws.
            val latLng = JsonHelper.fromJson(currLocationStr, LatLng::class.java)
            // 设置当前位置
            currLocation = LatLng(latLng.latitude, latLng.longitude)
            searchCenter = LatLonPoint(latLng.latitude, latLng.longitude)
            Log.d(logTag, "currLocation:$currLocation")
        }
        // The activity result is ignored; any return from the launched screen shows the
        // interstitial for the detailBackInsert placement.
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            AdHelper.showInterstitial(activity as AppCompatActivity, "detailBackInsert")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNearlyListBinding.inflate(layoutInflater)
        // 有定位权限时初始化列表并开始搜索
        if (hasLocationPermission()) {
            initList()
            // Page numbers sent to the search start at 1, while pageNum stays 0 for this first
            // request.
            searchPois(keyword, 1)
        }
        return binding.root
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun initList() {
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        nearlyListAdapter = NearlyListAdapter(requireContext(), results, currLocation, this)
        binding.rvNearbyList.layoutManager = layoutManager
        binding.rvNearbyList.adapter = nearlyListAdapter
        // 设置滚动监听实现无限滚动
        binding.rvNearbyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (!loading) {
                        // Loads when the last visible item is within two of the end; for example,
                        // 8 visible items starting at position 20 out of 30 gives 28 >= 28.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 2) {
                            loadNextPage()
                        }
                    }
                }
            }
        })
    }

    private fun loadNextPage() {
        // With pageCount 3, pageNum 0 becomes 1 and requests page 2, then 1 becomes 2 and requests
        // page 3; after that 3 < 3 fails and paging stops.
        if (!loading && pageNum + 1 < pageCount) {
            pageNum++
            searchPois(keyword, pageNum + 1)
        }
    }

    private fun searchPois(keyword: String, pageNum: Int) {
        // Set before the query is built so that further scroll events cannot start another request
        // while this one is pending.
        loading = true
        try {
            val query = PoiSearchV2.Query(keyword, category, "")
            // Asks for 30 items per page, but the photo filter in onPoiSearched can add fewer to
            // the list.
            query.pageSize = 30
            query.pageNum = pageNum
            query.showFields.value = PoiSearchV2.ShowFields.ALL
            poiSearch = PoiSearchV2(context, query)
            poiSearch.setOnPoiSearchListener(this)
            poiSearch.bound = PoiSearchV2.SearchBound(searchCenter, searchRadius)
            // The search is started on the IO dispatcher, and onPoiSearched moves its own work
            // onto the UI thread.
            lifecycleScope.launch(Dispatchers.IO) {
                poiSearch.searchPOIAsyn()
            }
        } catch (e: AMapException) {
            // 异常处理
            activity?.runOnUiThread {
                loading = false
                Toast.makeText(context, "搜索错误: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A successful fix updates the centre for later searches and is stored under
        // locationLatLng; a failed one leaves the previous location in place.
        if (aMapLocation != null && aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
            // 定位成功
            currLocation = LatLng(aMapLocation.latitude, aMapLocation.longitude)
            searchCenter = LatLonPoint(aMapLocation.latitude, aMapLocation.longitude)
            val locationLatLng = LatLng(currLocation.latitude, currLocation.longitude)
            MmkvStore.putObject("locationLatLng", locationLatLng)
        } else {
            Log.e(logTag, "定位失败: ${aMapLocation?.errorInfo ?: "Unknown error"}")
        }
        // 停止定位
        locationClient.stopLocation()
    }

    override fun onPoiItemSearched(poiItem: PoiItemV2?, rCode: Int) {
        // 单个POI搜索结果回调
    }

    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        // If the fragment is no longer attached, activity is null and the whole response is
        // dropped, including the reset of loading.
        activity?.runOnUiThread {
            loading = false
            if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                pageCount = result.count
                if (pageNum == 0) {
                    results.clear()
                }
                // Keeps only POIs that have at least one photo.
                val newPois = result.pois.mapNotNull { poi -> if (poi.photos.isNotEmpty()) poi else null }.toMutableList()
                // Sorting applies to each page's batch before it is appended, so rating order
                // holds within a page but not across pages.
                if (searchType == "b") { // 按评分从高到低排序
                    if (newPois.size > 1) {
                        newPois.sortWith(RatingComparator())
                    }
                }
                results.addAll(newPois)
                nearlyListAdapter.notifyDataSetChanged()
                // Checks the accumulated list, so the toast appears only when no page so far has
                // produced a POI with photos.
                if (results.isEmpty()) {
                    Toast.makeText(context, "No restaurants found", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "Search failed: $rCode", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onItemClick(position: Int, poi: PoiItemV2) {
        // The POI reaches ShopActivity as a JSON string extra named poiItem.
        val poiStr = JsonHelper.toJson(poi)
        Log.e("TAG=============",poiStr)
        startForResult.launch(
            Intent(requireActivity(), ShopActivity::class.java).apply {
                putExtra("poiItem", poiStr)
            }
        )
    }
}
