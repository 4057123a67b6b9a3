/*
 * Lists products from a read-only list. Each row shows the name, the price with a currency sign,
 * the original price as given, and a drawable image with rounded corners. Two separate child views
 * in each row report a tap: one through the holder's onClick and one through a lambda. Both apply
 * the same position check, then pass the position and its item to the listener.
 */
package com.evlero.mcth.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlero.mcth.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.model.DataAllP
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ProductsListAdapter(
    private val context: Context,
    private var items: List<DataAllP>,
    private val listener: OnProductClickListener
) : RecyclerView.Adapter<ProductsListAdapter.CouponViewHolders>() {

    private lateinit var inflater: LayoutInflater

    interface OnProductClickListener {
        fun onProductClick(position: Int,  item: DataAllP)
    }

    inner class CouponViewHolders(itemView: View, private val viewType: Int) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        init {
            itemView.findViewById<View>(R.id.E0).setOnClickListener(this)
            // This view behaves like the one above; each view drops taps that arrive while the row
            // has no adapter position.
            itemView.findViewById<View>(R.id.o).setOnClickListener {
                val position = adapterPosition
                if (position!= RecyclerView.NO_POSITION) {
                    listener.onProductClick(position, items[position])
                }
            }
        }

        override fun onClick(view: View) {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onProductClick(position, items[position])
            }
        }
        //初始页面信息展示
        fun bind(item: DataAllP) {
            // Views are looked up on every bind rather than kept as fields.
            val name: TextView = itemView.findViewById(R.id.j3)
            val price: TextView = itemView.findViewById(R.id.w3)
            name.setText(item.name)
            price.setText("￥"+item.price)

            val priceReal: TextView = itemView.findViewById(R.id.o3)
            // The original price is shown exactly as stored, without the currency sign that is
            // added to the price.
            priceReal.setText(item.originalPrice)
            val image: ImageView = itemView.findViewById(R.id.A0)
            // An imageRes value of 0 means no image: the row's earlier load and picture are cleared.
            if (item.imageRes!=0) {
                // imageRes is treated as a drawable resource id. It is drawn with 30px corners and
                // no placeholder or error image, so the view stays empty until the load finishes.
                Glide.with(context).load(item.imageRes)
                    .centerCrop().apply(
                        RequestOptions().transform(RoundedCorners(30))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(null)
                            .error(null)
                    )
                    .into(image)
            } else {
                Glide.with(context).clear(image)
            }
        }

    }

    override fun onBindViewHolder(holder: CouponViewHolders, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolders {
        // The inflater is fetched again for each new row, so the lateinit field is set before
        // inflate uses it.
        inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.G, parent, false)
        return CouponViewHolders(view, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
