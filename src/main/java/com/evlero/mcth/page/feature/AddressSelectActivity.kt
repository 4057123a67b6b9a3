/*
 * Lets the user pick an address from a map. Once the map is ready, it waits one second and asks
 * for a single device location. It then centres the map there with a marker and searches nearby
 * points of interest to fill a list. Tapping a list entry returns that entry's snippet and title
 * in a RESULT_OK intent and closes the screen. The MapView lifecycle is forwarded from the
 * activity callbacks. While the activity lives, it also replaces the process-wide default uncaught
 * exception handler, absorbing one specific exception raised from map SDK classes and passing all
 * others to the handler it replaced.
 */
package com.evlero.mcth.page.feature

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.R
import com.evlero.mcth.adapter.PoiAdapter
import com.evlero.mcth.databinding.ActivityAddressSelectBinding

/**
 * Acts as its own location, POI search and map-ready listener, so all three asynchronous results
 * come back to this instance's override methods.
 */
class AddressSelectActivity : AppCompatActivity(), AMapLocationListener, PoiSearch.OnPoiSearchListener,
    AMap.OnMapReadyListener {
    private lateinit var binding: ActivityAddressSelectBinding
    private lateinit var mapView: MapView
    /**
     * Null until onMapReady, and location is only started from there, so the later aMap?. calls
     * normally find it set.
     */
    private var aMap: AMap? = null
    /**
     * Starts empty; its itemCount doubles as the "already searched" flag checked in
     * onLocationChanged. A tapped item's snippet goes out as "address" and its title as
     * "detailAddress".
     */
    private val poiAdapter = PoiAdapter(mutableListOf()) { poiItem ->
        val intent = Intent().apply {
            putExtra("address", poiItem.snippet)
            putExtra("detailAddress", poiItem.title)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
    private var locationClient: AMapLocationClient? = null
    /**
     * Created on the first valid fix and only moved afterwards.
     */
    private var marker: Marker? = null
    /**
     * The default handler found when onCreate ran; non-matching exceptions are forwarded to it,
     * and onDestroy puts it back.
     */
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1. 拦截SDK内部异常（避免闪退）
        installCrashHandler()
        // 2. 强制在主线程初始化UI（防止子线程调用地图接口）
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, setup is posted to the UI thread and onCreate returns at once;
            // the lambda captures savedInstanceState for the deferred setup.
            runOnUiThread {
                setupViewsOnUiThread(savedInstanceState)
            }
            return
        }
        setupViews(savedInstanceState)
    }
    private fun installCrashHandler() {
        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // This is the default handler for every thread in the process, not just for this activity.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handleUncaughtException(thread, throwable)
        }
    }
    private fun handleUncaughtException(thread: Thread?, throwable: Throwable?) {
        // All three tests must hold: the exception type, the exact message, and some stack frame
        // whose class name contains the given fragment. The same exception and message thrown from
        // other classes is forwarded.
        val isTargetError = throwable is NumberFormatException &&
                throwable.message == "s == null" &&
                throwable.stackTrace.any { it.className.contains("com.amap.api.col.jmsl") }
        if (isTargetError) {
            Log.d("AddressSelectActivity", "拦截SDK内部异常（不影响功能）：${throwable.message}")
            return
        }
        previousExceptionHandler?.uncaughtException(thread, throwable)
    }
    private fun setupViews(savedInstanceState: Bundle?) {
        // 初始化ViewBinding
        binding = ActivityAddressSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 初始化MapView
        mapView = binding.mapView
        // The saved bundle goes to the MapView before getMapAsyn; the later lifecycle overrides
        // call into mapView as a lateinit, so they rely on setupViews having run.
        mapView.onCreate(savedInstanceState)
        // 使用硬件加速图层
        mapView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Delivers onMapReady later; the whole location → marker → POI search chain starts from
        // that callback.
        mapView.getMapAsyn(this)
        // RecyclerView配置
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = poiAdapter
        // 沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // 关闭按钮
        binding.imageView.setOnClickListener { onCloseClicked(it) }
    }
    /**
     * Same setup as the direct path; only reached from the posted branch of onCreate.
     */
    private fun setupViewsOnUiThread(savedInstanceState: Bundle?) {
        setupViews(savedInstanceState)
    }
    /**
     * Sets zoom 16 first; a valid fix later replaces it with zoom 18 centred on the device.
     */
    override fun onMapReady(amap: AMap) {
        aMap = amap
        // 禁用高德默认定位点（避免和自定义Marker冲突）
        amap.isMyLocationEnabled = false
        // 设置初始缩放级别
        amap.moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(16f))
        // 延迟1秒启动定位
        Handler(Looper.getMainLooper()).postDelayed({
            startLocatingDelayed()
        }, 1000)
    }
    /**
     * The one-second post is never cancelled, so this check keeps a destroyed activity from
     * creating a location client.
     */
    private fun startLocatingDelayed() {
        // 页面已销毁时不再启动定位
        if (!isDestroyed) startLocation()
    }
    private fun startLocation() {
        // A new client is built on each call; the previous one, if any, is not stopped here.
        locationClient = AMapLocationClient(this)
        // Requests one fix, the most recent one, in battery-saving mode, with a 60000 ms HTTP
        // timeout and address details.
        val clientOption = AMapLocationClientOption().apply {
            // 省电模式
            locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            // 单次定位
            isOnceLocation = true
            // 单次定位最新
            isOnceLocationLatest = true
            // 超时60秒
            httpTimeOut = 60000
            // 返回地址信息
            isNeedAddress = true
        }
        // Inside apply, the bare startLocation() resolves to the client's own method, not this
        // activity's, because the client is the innermost receiver; the listener needs the
        // labelled this for the same reason.
        locationClient?.apply {
            setLocationOption(clientOption)
            setLocationListener(this@AddressSelectActivity)
            startLocation()
            Log.d("AddressSelectActivity", "定位客户端启动（禁用基站信息，避免解析异常）")
        }
    }
    /**
     * A fix passes only with a success code, non-zero coordinates and both values in range: for
     * example, latitude 0.0 or latitude 91.0 is rejected and ends in onLocationUnavailable.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        // 1. 校验定位结果有效性（过滤无效经纬度）
        if (location == null) {
            Log.e("AddressSelectActivity", "定位失败 - 位置信息为null")
            onLocationUnavailable()
            return
        }
        // 2. 定位成功且经纬度有效（非0，符合坐标系范围）
        if (location.errorCode == AMapLocation.LOCATION_SUCCESS && location.latitude != 0.0 && location.longitude != 0.0
            && location.latitude in -90.0..90.0 && location.longitude in -180.0..180.0) {
            Log.d("AddressSelectActivity", "定位成功 - 经纬度：${location.latitude},${location.longitude}，开始绘制Marker")
            // 3. 移动地图到定位点
            val latLng = LatLng(location.latitude, location.longitude)
            aMap?.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(latLng, 18f))
            // 4. 延迟200毫秒绘制Marker
            Handler(Looper.getMainLooper()).postDelayed({
                showMarkerDelayed(latLng)
            }, 200)
            // 5. 搜索附近地址（仅列表为空时）
            if (poiAdapter.itemCount == 0) {
                // Only searches while the list is empty; after onPoiSearched fills it, further
                // fixes just move the camera and marker.
                searchPoisNearby(LatLonPoint(location.latitude, location.longitude))
            }
        } else {
            Log.e("AddressSelectActivity", "定位无效 - 错误码：${location.errorCode}，描述：${location.errorInfo}")
            onLocationUnavailable()
        }
    }
    /**
     * Runs from a 200 ms main-looper post that is not tied to the lifecycle.
     */
    private fun showMarkerDelayed(targetLatLng: LatLng) {
        addOrMoveMarker(targetLatLng)
    }
    /**
     * Reached on a null location, an invalid fix, or a failed or empty POI search; in each case
     * the map and list stay as they were.
     */
    private fun onLocationUnavailable() {
        // 定位或搜索失败时暂无处理
    }
    private fun addOrMoveMarker(position: LatLng) {
        // 方案1：优先使用自定义图片
        val icon = try {
            Log.d("AddressSelectActivity", "尝试加载图片资源：R.drawable.red_location_marker")
            BitmapDescriptorFactory.fromResource(R.mipmap.red_location_marker)
        } catch (e: Exception) {
            Log.w("AddressSelectActivity", "方案1（图片）加载失败：${e.message}", e)
            // 方案2：图片加载失败，尝试用shape红色圆点
            try {
                Log.d("AddressSelectActivity", "尝试加载shape资源：R.drawable.red_location_point")
                BitmapDescriptorFactory.fromResource(R.drawable.red_location_point)
            } catch (e2: Exception) {
                Log.w("AddressSelectActivity", "方案2（shape）加载失败：${e2.message}", e2)
                // 方案3：shape加载失败，使用SDK内置红色图标
                try {
                    Log.d("AddressSelectActivity", "尝试加载SDK内置图标：amap_location_mark_red.png")
                    BitmapDescriptorFactory.fromAsset("amap_location_mark_red.png")
                } catch (e3: Exception) {
                    Log.w("AddressSelectActivity", "方案3（内置图标）加载失败：${e3.message}", e3)
                    // 方案4：所有资源加载失败，使用SDK默认红色标记
                    BitmapDescriptorFactory.defaultMarker(0f)
                }
            }
        }
        // Anchor 0.5/0.5 puts the icon's centre on the coordinate, and zIndex 1000 draws it above
        // overlays with a lower z.
        if (marker == null) {
            // 创建Marker，锚点为图片中心
            val markerOptions = MarkerOptions()
                .position(position)
                .icon(icon)
                .anchor(0.5f, 0.5f) // x轴、y轴均居中
                .zIndex(1000f)
                .draggable(false)
                .visible(true)
            marker = aMap?.addMarker(markerOptions)
            // Used only for the log line below; it does not change the marker.
            val iconType = when {
                icon == BitmapDescriptorFactory.defaultMarker(0f) -> "SDK默认红色圆点（所有方案失败）"
                icon?.toString()?.contains("amap_location_mark_red") == true -> "SDK内置红色图标（方案3成功）"
                icon?.toString()?.contains("red_location_marker") == true -> "自定义图片图标（方案1成功）"
                else -> "自定义shape图标（方案2成功）"
            }
            Log.d("AddressSelectActivity", "Marker创建完成 - 图标类型：$iconType")
        } else {
            // Marker已存在，移动到新位置
            marker?.setPosition(position)
            Log.d("AddressSelectActivity", "Marker位置更新 - 坐标：${position.latitude},${position.longitude}")
        }
        // 显示InfoWindow
        marker?.showInfoWindow()
    }
    /**
     * An empty result counts as a failure, which leaves the list empty so that a later valid fix
     * searches again.
     */
    override fun onPoiSearched(result: PoiResult?, errorCode: Int) {
        Log.d("AddressSelectActivity", "POI搜索回调 - 错误码：$errorCode，结果数：${result?.pois?.size ?: 0}")
        // 搜索成功且有结果
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result?.pois?.isNotEmpty() == true) {
            poiAdapter.replaceData(result.pois)
        } else {
            Log.e("AddressSelectActivity", "POI搜索失败 - 错误码：$errorCode")
            onLocationUnavailable()
        }
    }
    override fun onPoiItemSearched(poiItem: PoiItem?, errorCode: Int) {
        // 空实现
    }
    /**
     * Radius is in metres (default 3000). With pageSize 30, page 1 and distance sorting, the list
     * gets at most the 30 nearest matches of the given type codes.
     */
    private fun searchPoisNearby(point: LatLonPoint, radius: Int = 3000) {
        Log.d("AddressSelectActivity", "开始POI搜索 - 中心点：${point.latitude},${point.longitude}")
        // 查询指定类型的POI，按距离排序
        val query = PoiSearch.Query("", "070000|080000|090000", "")
        query.pageSize = 30
        query.pageNum = 1
        query.isDistanceSort = true
        // A fresh PoiSearch per call; its result arrives asynchronously in onPoiSearched.
        val poiSearch = PoiSearch(this, query).apply {
            bound = PoiSearch.SearchBound(point, radius) // 以point为中心、radius米为半径
            setOnPoiSearchListener(this@AddressSelectActivity)
        }
        poiSearch.searchPOIAsyn()
    }
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // 确保Marker可见
        marker?.isVisible = true
    }
    override fun onPause() {
        super.onPause()
        mapView.onPause()
        // Location is started only from the onMapReady path, not from onResume.
        locationClient?.stopLocation()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }
    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }
    /**
     * Restores the handler saved in onCreate, then removes the marker and stops and destroys the
     * location client, dropping both references.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 恢复原始异常处理器
        Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler)
        // 销毁地图相关
        mapView.onDestroy()
        marker?.remove()
        marker = null // 清空引用
        locationClient?.apply {
            stopLocation()
            onDestroy()
        }
        locationClient = null
    }
    // 关闭按钮点击事件
    private fun onCloseClicked(view: View) {
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED with no data.
        finish()
    }

    companion object
}
