/*
 * Shows a fixed list of bookkeeping entries in a RecyclerView, one ItemMakeNoteBinding row each.
 * onCreateViewHolder inflates the binding, and onBindViewHolder hands the entry at that position
 * to bindItem, which fills in the amount, description, time, category and icon.
 */
package com.evlero.mcth.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlero.mcth.R
import com.evlero.mcth.databinding.ItemMakeNoteBinding
import app.model.BookkeepingItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the list reference it is given; the count and rows always come straight from it.
 */
class BookkeepingAdapter(private val itemList: List<BookkeepingItem>) :
    RecyclerView.Adapter<BookkeepingAdapter.BookkeepingViewHolder>() {

    inner class BookkeepingViewHolder(private val binding: ItemMakeNoteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: BookkeepingItem) {
            binding.apply {
                // The amount is printed as is after a yuan sign: a money value that prints as 12.5
                // shows ¥12.5.
                countText.text="¥${item.money}"
                contentText.text = item.description
                dateText.text = formatTime(item.timestamp)
                // A null category shows "其他".
                titleText.text = item.category ?: "其他"
                
                // 设置对应的图标
                if (item.categoryImageId > 0) {
                    // Only a positive categoryImageId is used as a drawable resource; 0 or below
                    // falls back to the default icon.
                    icon.setImageResource(item.categoryImageId)
                } else {
                    // 设置默认图标
                    icon.setImageResource(R.drawable.ic_default_category)
                }
            }
        }

        private fun formatTime(timestamp: Long): String {
            // timestamp is epoch milliseconds, shown in the device time zone and locale, so 0
            // gives 1970-01-01 00:00 under UTC. A new formatter per call means no SimpleDateFormat
            // instance is shared, since that class is not thread-safe.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            return sdf.format(Date(timestamp))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookkeepingViewHolder {
        val binding = ItemMakeNoteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookkeepingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookkeepingViewHolder, position: Int) {
        holder.bindItem(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size
}
