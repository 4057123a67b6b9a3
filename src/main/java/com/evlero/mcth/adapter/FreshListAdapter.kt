/*
 * Lists product cards in a RecyclerView and reports taps to the OnItemClickListener given at
 * construction. Each row is inflated from item_fresh_list with the adapter's own context. bindItem
 * fills in the name, texts, a struck-through price and a rounded image. A click on the row
 * container is mapped back to the current position in items. items is a public var, so callers can
 * swap the list, but the adapter does not notify RecyclerView when that happens.
 */
package com.evlero.mcth.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlero.mcth.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.model.DataProducts
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 根据给定的数据列表适配RecyclerView。
 * @property items 数据列表，传入的数据模型
 */
class FreshListAdapter(private val context: Context, var items: List<DataProducts>, private val listener: OnItemClickListener)
    : RecyclerView.Adapter<FreshListAdapter.CouponViewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder from the constructor context, not from the parent's.
     */
    private lateinit var inflater: LayoutInflater

    /**
     * 创建并返回一个CouponViewHolder对象，用于展示列表项
     * 此方法创建并返回一个CouponViewHolder对象，该对象负责展示列表中的每一项
     * @param parent 父视图组，用于容纳该项的根视图
     * @param viewType 视图类型，传给CouponViewHolder
     * @return 返回一个CouponViewHolder实例，包含创建的视图控件和处理的视图类型
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        inflater = LayoutInflater.from(context)

        val view: View = inflater.inflate(R.layout.item_fresh_list, parent, false)
        // getItemViewType is not overridden, so viewType is always RecyclerView's default 0 here.
        return CouponViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bindItem(items[position])
    }


    /**
     * 返回适配器中项目的总数
     * @return 项目的数量，即数据列表的大小
     */
    override fun getItemCount(): Int {
        return items.size
    }

    // 定义回调接口
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: DataProducts)
    }

    /**
     * CouponViewHolder类用于装载显示优惠券信息的视图项
     * 通过itemView展示单个优惠券的信息，并绑定相应的数据
     * @param itemView 优惠券信息的视图项
     * @param viewType 创建时传入的视图类型
     */
    inner class CouponViewHolder(itemView: View, val viewType: Int) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            // The listener is attached once per holder. The click reads adapterPosition at tap
            // time, so it stays correct after rows are recycled or moved.
            itemView.findViewById<View>(R.id.item_container).setOnClickListener(this)
        }

        fun bindItem(item: DataProducts) {
            // 将item的tvName设置给itemView的tv_name
            itemView.findViewById<TextView>(R.id.tv_name).apply {
                text = item.tvName
            }
            // 将item的tvRes设置给itemView的tv_res
            itemView.findViewById<TextView>(R.id.tv_res).apply {
                text = item.tvRes
            }
            // 将item的tvNext设置给itemView的tv_next
            itemView.findViewById<TextView>(R.id.tv_next).apply {
                text = item.tvNext
            }
            // 将item的tvPri设置给itemView的tv_pri,并添加删除线
            itemView.findViewById<TextView>(R.id.tv_pri).apply {
                text = item.tvPri
                // Adds the strike-through bit to the existing paint flags; setting it again on a
                // reused row changes nothing.
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            itemView.findViewById<ImageView>(R.id.iv_image).apply {
                // imgpht is loaded as a resource ID, and a value of 0 skips loading entirely.
                if (item.imgpht != 0) {
                    // Glide is tied to the adapter's context. RoundedCorners(30) is in pixels, the
                    // disk cache keeps all versions, and no placeholder or error image is set.
                    Glide.with(this@FreshListAdapter.context)
                        .load(item.imgpht)
                        .centerCrop()
                        .apply(RequestOptions().transform(RoundedCorners(30)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(null).error(null))
                        .into(this)
                }
            }
        }

        /**
         * 点击事件处理方法
         * @param v 触发点击事件的视图
         */
        override fun onClick(v: View) {
            // 获取点击项的位置
            val position = adapterPosition
            // NO_POSITION (-1) appears when the row was removed or the adapter changed before the
            // next layout; skipping it avoids reading items[-1].
            if (position != RecyclerView.NO_POSITION) {
                // 回调点击事件
                listener.onItemClick(position,items[position])
            }
        }

    }

}
