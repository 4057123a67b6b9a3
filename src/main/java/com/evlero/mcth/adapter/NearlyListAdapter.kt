/*
 * Shows nearby points of interest in a RecyclerView, ordered once when the adapter is built by
 * rating, highest first. Each row shows the title, the raw rating text, the straight-line distance
 * from the location passed in, today's opening hours and the first photo. onCreateViewHolder
 * inflates a row and onBindViewHolder hands the item to the holder's bind, which calls the
 * adapter's formatDistance. A tap on the row's button sends the holder's current position, and the
 * item at that position in the same list, to the listener.
 */
package com.evlero.mcth.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.bumptech.glide.Glide
import com.evlero.mcth.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class NearlyListAdapter(
    private val context: Context,
    private var items: MutableList<PoiItemV2>,
    private var currentLocation: LatLng,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<NearlyListAdapter.PoiViewHolder>() {

    private lateinit var inflater: LayoutInflater

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: PoiItemV2)
    }

    init {
        // 初始化时即按评分降序排列
        if (items.size > 1) {
            // Sorting mutates the caller's list in place, and only here, so items added to it
            // later are not reordered. Null or unparsable ratings count as 0.0: for example "4.5",
            // "" and null sort as 4.5, 0.0, 0.0. sortWith is stable, so equal ratings keep their
            // incoming order.
            items.sortWith(object : Comparator<PoiItemV2> {
                override fun compare(o1: PoiItemV2, o2: PoiItemV2): Int {
                    // 提取评分字符串并转换为Double（处理可能的空字符串）
                    val rating1 =
                        (o1.business.getmRating() ?: "0.0").toDoubleOrNull() ?: 0.0
                    val rating2 =
                        (o2.business.getmRating() ?: "0.0").toDoubleOrNull() ?: 0.0
                    // 降序比较（o2评分高时返回正数）
                    return compareValues(rating2, rating1)
                }
            })
        }
    }

    /**
     * Distance is measured from the location given at construction, in metres. Above 1000 it is
     * shown in km with one decimal: 1534.2 gives "1.5km". Otherwise it is truncated to whole
     * metres: 999.9 gives "999m", and exactly 1000 also takes this branch.
     */
    fun formatDistance(latLon: LatLng): String {
        val distance = com.amap.api.maps.AMapUtils.calculateLineDistance(
            currentLocation,
            latLon
        )
        return if (distance > 1000) {
            String.format("直线距离：%.1fkm", distance / 1000)
        } else {
            "相距${distance.toInt()}m"
        }
    }

    inner class PoiViewHolder(itemView: View, private val viewType: Int) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val image: ImageView = itemView.findViewById(R.id.f1)
        private val title: TextView = itemView.findViewById(R.id.S3)
        private val rating: TextView = itemView.findViewById(R.id.q3)
        private val distance: TextView = itemView.findViewById(R.id.W2)
        private val opentime: TextView = itemView.findViewById(R.id.Q3)

        init {
            // Only this child view reacts to taps; the rest of the row does not.
            val btnClick: View = itemView.findViewById(R.id.D0)
            btnClick.setOnClickListener(this)
        }

        //初始页面信息展示
        fun bind(item: PoiItemV2) {
            title.text = item.title

            // The rating is shown as stored, unlike the sort, which parses it to a number.
            rating.text = item.business.getmRating()
            val point = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
            distance.text = formatDistance(point)
            opentime.text =
                if (item.business.opentimeToday.isNotEmpty()) "营业时间： ${item.business.opentimeToday}" else "营业时间： 未知"
            val photos = item.photos
            // Both branches load into the same ImageView, so a recycled row's earlier request is
            // replaced and never shows a stale picture. Photos get 30px rounded corners and cache
            // both the original and the transformed image.
            if (!photos.isEmpty()) {
                val imageUrl = photos[0].url
                Glide.with(context).load(imageUrl)
                    .centerCrop().apply(
                        RequestOptions().transform(RoundedCorners(30))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(null)
                            .error(null)
                    )
                    .into(image)
            } else {
                Glide.with(context).load(R.mipmap.a).into(image)
            }
        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION while the row is being removed or is not yet laid
            // out; skipping that case keeps items from being indexed with -1.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position, items[position])
            }
        }
    }

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        val poi = items[position]
        holder.bind(poi)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        // The inflater is fetched again on every call, so it is always set before use.
        inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.I, parent, false)
        return PoiViewHolder(view, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
