/*
 * Shows one map point of interest that arrives as a JSON intent extra: its photo banner, opening
 * hours, name, distance from the user's saved location, address and rating, plus call and
 * navigation actions. onCreate first parses "curLocation" from MmkvStore, because formatDistance
 * reads currentLocation. It then parses "poiItem" and fills poi, destination, phone and
 * bannerItems before the banner adapter is built over that list. callPhone and navigateToPoi rely
 * on phone and poi set in that pass.
 */
package com.evlero.mcth.page.feature

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import json.JsonHelper
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.evlero.mcth.Dialog.CustomDialogFragment
import com.evlero.mcth.databinding.FeatureActivityShopBinding
import com.evlero.mcth.model.BannerBase
import ad.util.MmkvStore
import ads.AdHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import image.ImageRequestOptions

class ShopActivity : AppCompatActivity() {
    lateinit var binding: FeatureActivityShopBinding
    /**
     * poi, currentLocation and destination are lateinit and are assigned only in onCreate.
     */
    lateinit var poi: PoiItemV2
    lateinit var currentLocation: LatLng
    lateinit var destination: LatLng
    var bannerItems: MutableList<BannerBase> = ArrayList()
    var tag = "ShopActivity"
    /**
     * Holds the business phone text. When several numbers are joined by ";", only the first is
     * kept, and an empty value leaves the call button unwired.
     */
    var phone = ""
    fun finishOnClick(view: View) {
        finish()
    }
    /**
     * Trims to the first ";"-separated number again, which changes nothing if onCreate already
     * trimmed it, then shows a CustomDialogFragment built with that number under "dialog_tag".
     */
    fun callPhone(view: View) {
        if(phone.contains(";")){
            phone = phone.split(";")[0]
        }
        Log.d(tag,"phone+"+phone)
        val dialogFragment = CustomDialogFragment.newInstance(phone)
        dialogFragment.show(supportFragmentManager, "dialog_tag")


    }

    fun navigateToPoi(view: View) {
        openNavigation(poi)
    }


    /**
     * calculateLineDistance gives the straight-line distance in metres. Above 1000, 2345.6 becomes
     * "2.3km" through one-decimal formatting in the default locale. Otherwise 850.7 is truncated
     * to "850m", and exactly 1000 still shows as "1000m".
     */
    fun formatDistance(latLon: LatLng): String {
        val distance = AMapUtils.calculateLineDistance(currentLocation, latLon)
        return if (distance > 1000) {
            val distanceInKiloMeters = String.format("%.1f", distance / 1000)
            "距您${distanceInKiloMeters}km"
        } else {
            "距您${distance.toInt()}m"
        }
    }
    /**
     * Builds an Amap route-plan URI with the destination coordinates and the URL-encoded title,
     * and restricts the intent to the Amap package.
     */
    fun openNavigation(target:PoiItemV2) {
        val lat = target.latLonPoint.latitude
        val lon = target.latLonPoint.longitude
        val name = target.title
        // 构建高德地图的URI
        val uri = Uri.parse("amapuri://route/plan/?dlat=$lat&dlon=$lon&dname=${Uri.encode(name)}&dev=0&t=0")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.autonavi.minimap")

        // 检查是否安装了高德地图
        val activities = packageManager.queryIntentActivities(intent, 0)
        val isIntentSafe = activities.isNotEmpty()

        if (isIntentSafe) {
            startActivity(intent)
        } else {
            Toast.makeText(this, "请先安装高德地图", Toast.LENGTH_SHORT).show()
            // The store intent can fail when no market app is present; that failure is caught and
            // only printed.
            try {
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.autonavi.minimap"))
                startActivity(marketIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                // 处理无法打开应用市场的情况
            }
        }
    }

    fun loadInsertAd(){
        AdHelper.showInterstitial(this,"detailOpenInsert")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeatureActivityShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        loadInsertAd()
        currentLocation = JsonHelper.fromJson(
            MmkvStore.getString("curLocation"),
            LatLng::class.java
        )
        if (intent != null) {
            // Photos are copied into bannerItems here, before the adapter at the banner setup is
            // created over the same list.
            poi  = JsonHelper.fromJson(intent.getStringExtra("poiItem"), PoiItemV2::class.java)
            poi.photos.map {
                bannerItems.add(BannerBase(it.url, it.title))
            }
            binding.tvBusinessHours.text = "营业时间： ${poi.business.opentimeToday}"
            binding.tvShopName.text = poi.title
            destination = LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude)
            binding.tvScore.text = "距离：${formatDistance(destination)}"
            binding.tvAddress.text = "${poi.adName}-${poi.snippet}"
            phone = poi.business.tel;
            // The rating arrives as text, so "4.5" becomes 4.5f while an empty or non-numeric
            // value falls back to 0f.
            val rating = poi.business.getmRating().toFloatOrNull() ?: 0f
            binding.ratingBar.rating = rating


        }
        binding.ivShopLogo.setOnClickListener { finishOnClick(it) }
        binding.banner.setAdapter(object : BannerImageAdapter<BannerBase>(bannerItems) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: BannerBase,
                position: Int,
                size: Int
            ) {
                // Each banner image loads from its URL through Glide with corners rounded to a
                // 30-pixel radius.
                Glide.with(holder.itemView)
                    .load(data.url)
                    .apply(ImageRequestOptions.withTransform(RoundedCorners(30)))
                    .into(holder.imageView)
            }
        }).addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
        // For example, "A;B" becomes "A". The button below is shown only if some number text
        // remains.
        if(phone.contains(";")){
            phone = phone.split(";")[0]
        }
        if(phone.length>0){
            binding.btnBuy.visibility = View.VISIBLE
            binding.btnBuy.setOnClickListener { callPhone(it) }
        }
        // ivCall starts navigation to the shop, not a call; calling is bound to btnBuy.
        binding.ivCall.setOnClickListener { navigateToPoi(it) }


    }
}
