/*
 * Lists past orders. Each row shows the order time, the name, the price in two places, the
 * original price struck through, and an image whose drawable resource id is stored as text in the
 * model. replaceItems swaps the contents of the list the adapter holds and redraws every row.
 */
package com.evlero.mcth.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlero.mcth.R
import com.evlero.mcth.model.OrderModel
import com.bumptech.glide.request.RequestOptions

class OrderListAdapter(private val context: Context, private var items: MutableList<OrderModel>) :
    RecyclerView.Adapter<OrderListAdapter.OrderListViewHolder>() {
    inner class OrderListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: OrderModel) {
            // Views are looked up on every bind instead of being cached in the holder.
            val time: TextView = itemView.findViewById(R.id.Q3)
            val name: TextView = itemView.findViewById(R.id.i3)
            val price: TextView = itemView.findViewById(R.id.u3)
            val price1: TextView = itemView.findViewById(R.id.v3)
            val priceReal: TextView = itemView.findViewById(R.id.p3)
            val image: ImageView = itemView.findViewById(R.id.e1)

            time.text = "下单时间："+item.time
            name.text = item.name
            price.text = "￥" + item.price
            price1.text = "￥"+item.price
            strikeText(priceReal, "￥" + item.original_price)

            Log.e("image=========", item.image)

            // item.image must hold a resource id in decimal text, because toInt() parses it before
            // Glide loads it as a drawable.
            Glide.with(context).load(item.image.toInt())
                .apply(
                    RequestOptions()
                        .centerCrop()
                )
                .into(image)
        }

    }

    override fun onBindViewHolder(holder: OrderListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.J, parent, false)
        return OrderListViewHolder(view)
    }

    /**
     * The span covers the whole string, from 0 to its length. INCLUSIVE_INCLUSIVE also strikes
     * through text later inserted at either end. Empty text gives a zero-length span.
     */
    fun strikeText(textView: TextView, text: String) {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            text.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.text = spannableString
    }

    /**
     * The list the adapter was built with is emptied and refilled in place, so the caller's
     * reference sees the same change. notifyDataSetChanged rebinds every visible row, with no item
     * animations.
     */
    fun replaceItems(newItems: List<OrderModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
