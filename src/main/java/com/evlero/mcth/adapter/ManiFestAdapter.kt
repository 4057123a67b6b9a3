/*
 * Row events become reports; the adapter never edits its list, so the owner applies each report
 * and resubmits.
 */
package com.evlero.mcth.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evlero.mcth.R
import app.model.ListItem

/**
 * Rows of the shopping list: an editable text and a check box. A tap on the box reports the row
 * unchanged (the owner flips its checked state); an edit is reported, with the new text, when the
 * row's text loses focus or the keyboard action is pressed. Reports go to the toggle callback, or to
 * onItemChanged while none is set.
 */
class ManiFestAdapter(private val listener: OnItemChangedListener) :
    RecyclerView.Adapter<ManiFestAdapter.ItemViewHolder>() {

    interface OnItemChangedListener {
        fun onItemChanged()
    }

    /**
     * Replaced wholesale by submitList; reported edits are copies, so this list keeps its old text
     * until a new list is submitted.
     */
    private var items: List<ListItem> = emptyList()
    private var onItemToggled: ((Int, ListItem) -> Unit)? = null

    fun setOnItemToggled(callback: (Int, ListItem) -> Unit) {
        onItemToggled = callback
    }

    fun submitList(list: List<ListItem>) {
        items = list
        // Rebinds every visible row, since no diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_buy, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    private fun report(position: Int, item: ListItem) {
        // Read once, so the branch and the call see the same callback.
        val toggled = onItemToggled
        if (toggled != null) toggled(position, item) else listener.onItemChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val check: CheckBox = itemView.findViewById(R.id.item_check)
        private val text: EditText = itemView.findViewById(R.id.item_text)

        init {
            check.setOnClickListener {
                // NO_POSITION when the row was removed or the list changed before layout caught
                // up; such taps are dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) report(position, items[position])
            }
            // Posted: focus may leave while the list is laid out, when the list can't change.
            text.setOnFocusChangeListener { v, hasFocus -> if (!hasFocus) v.post { reportEdit() } }
            text.setOnEditorActionListener { _, _, _ ->
                reportEdit()
                // false lets the EditText's default action handling run as well.
                false
            }
        }

        private fun reportEdit() {
            val position = adapterPosition
            // The list may have been replaced since the posted call was queued, so the index is
            // checked against its size.
            if (position == RecyclerView.NO_POSITION || position >= items.size) return
            val edited = text.text.toString()
            // e.g. "milk" edited to "milk 2L" reports a copy with the new text; unchanged text
            // reports nothing.
            if (edited != items[position].itemText) report(position, items[position].copy(itemText = edited))
        }

        fun bind(item: ListItem) {
            text.setText(item.itemText)
            check.isChecked = item.checked
            // Sets or clears only the strike-through bit and keeps the other flags; a recycled row
            // may carry it from a checked item.
            text.paintFlags = if (item.checked) text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
