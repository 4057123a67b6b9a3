/*
 * Adapter for a list of GasStationItem rows inflated from item_gas_station. It takes no
 * constructor arguments. context and items are lateinit and must be set before the adapter is
 * attached, because onCreateViewHolder, getItemCount and onBindViewHolder read them.
 */
package com.evlero.mcth.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlero.mcth.R
import app.model.GasStationItem

/**
 * 加油站列表适配器
 */
class GasStationAdapter : RecyclerView.Adapter<GasStationAdapter.GasStationViewHolder>() {

    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, for example on the first getItemCount call.
     */
    lateinit var context: Context
    lateinit var items: List<GasStationItem>
    
    interface OnStationClickListener {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasStationViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_gas_station, parent, false)
        return GasStationViewHolder(view)
    }

    override fun onBindViewHolder(holder: GasStationViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class GasStationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        
        init {
            // The listener is attached once per holder when it is created, not on every bind.
            itemView.findViewById<View>(R.id.item_container).setOnClickListener(this)
        }


        fun bindItem(item: GasStationItem) {
            itemView.findViewById<TextView>(R.id.tv_station_name).apply {
            }

        }

        override fun onClick(v: View) {
            val position = adapterPosition
            // The guard skips taps on rows that no longer have a current adapter position.
            if (position != RecyclerView.NO_POSITION) {

            }
        }
    }

}
