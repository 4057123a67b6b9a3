/*
 * Shows point-of-interest search results through view binding. Each row shows the title in
 * addressText and the snippet in nameText, and a tap passes that item to the onItemClick callback.
 */
package com.evlero.mcth.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.evlero.mcth.databinding.ItemPoiBinding

class PoiAdapter(
    private var data: MutableList<PoiItem>,
    private val onItemClick: (PoiItem) -> Unit
) : RecyclerView.Adapter<PoiAdapter.PoiViewHolder>() {

    inner class PoiViewHolder(private val binding: ItemPoiBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(poi: PoiItem) {
            binding.addressText.text = poi.title
            binding.nameText.text = poi.snippet
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        val binding =
            ItemPoiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PoiViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        val poi = data[position]
        holder.bind(poi)
        // The listener is set again on every bind and captures this poi, so a recycled row always
        // reports the item it currently shows.
        holder.itemView.setOnClickListener { onItemClick(poi) }
    }

    /**
     * Refills the same list object in place and redraws all rows.
     */
    fun replaceData(newData: List<PoiItem>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
}
