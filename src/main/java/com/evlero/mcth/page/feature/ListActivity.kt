package com.evlero.mcth.page.feature

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.adapter.ManiFestAdapter
import com.evlero.mcth.databinding.ActivityListBinding
import ads.AdHelper
import ad.util.MmkvStore
import dialog.ConfirmDialog
import app.model.ListItem

/**
 * Shopping list kept in items and saved as JSON under storageKey. The adapter only ever receives
 * copies of items.
 */
class ListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityListBinding

    // Use ListItem so we can mark items as checked
    private val items = mutableListOf<ListItem>()
    private lateinit var adapter: ManiFestAdapter

    // persistence key
    private val storageKey = "manifest_items"

    // persist items list as JSON
    private fun saveItems() {
        try {
            val json = Gson().toJson(items)
            MmkvStore.putString(storageKey, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Add a new placeholder item and scroll to it (used when you want to add by button)
    private fun addPlaceholderAndScroll() {
        items.add(ListItem("点击输入想要购买的物品"))
        // A copy is submitted so the adapter never holds the mutable items list itself.
        adapter.submitList(items.toMutableList())
        // The new row is last, at index size - 1.
        binding.itemList.scrollToPosition(items.size - 1)
        saveItems()
    }

    private fun addPlaceholderItem() {
        items.add(ListItem("点击输入想要购买的物品"))
        // Guarded so a call made before adapter is assigned only updates and saves items.
        if (::adapter.isInitialized) adapter.submitList(items.toMutableList())
        saveItems()
    }

    /**
     * Replaces items only after a successful parse. An empty or unreadable stored string leaves
     * the current contents unchanged.
     */
    private fun loadItems() {
        val json = MmkvStore.getString(storageKey)
        if (json.isNotEmpty()) {
            try {
                val type = object : com.google.gson.reflect.TypeToken<List<ListItem>>() {}.type
                val loaded: List<ListItem> = Gson().fromJson(json, type)
                items.clear()
                items.addAll(loaded)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // load persisted items before creating adapter

        loadItems()
        AdHelper.showInterstitial(this, "detailOpenInsert")

        // persist whenever the adapter reports a change
        adapter = ManiFestAdapter(object : ManiFestAdapter.OnItemChangedListener {
            override fun onItemChanged() {
                saveItems()
            }
        })

        // if no persisted items, start with a placeholder
        if (items.isEmpty()) {
            addPlaceholderItem()
        } else {
            adapter.submitList(items.toMutableList())
        }

        // initialize the manifest actionButton to clear the list


        binding.actionButton.setOnClickListener {
            val builder = ConfirmDialog.Builder(this)
            builder.setMessage("确定要清空买菜清单吗？")
                .setCancelClickListener { dialog, which ->
                    // 处理取消按钮的点击事件
                    dialog.dismiss()  // 关闭对话框
                }
                .setConfirmClickListener { dialog, which ->
                    // 处理确定按钮的点击事件
                    items.clear()
                    // Clearing leaves a single placeholder, the same state a first start produces.
                    items.add(ListItem("点击输入想要购买的物品"))
                    adapter.submitList(items.toMutableList())
                    saveItems()
                    dialog.dismiss()  // 关闭对话框
                }
            // 创建对话框
            val dialog = builder.create()

            // 设置点击对话框以外的区域不自动关闭
            dialog.setCancelable(false)
            dialog.show()  // 显示对话框
        }

        // Register the toggle callback so the Activity receives (position, item)
        adapter.setOnItemToggled { pos, item ->
            // keep the activity model in sync
            val old = items[pos]
            // One callback covers two cases. Different text means the row was edited and keeps its
            // checked flag. The same text means a tap, so checked flips. pos must be a valid index
            // in items.
            items[pos] = if (item.itemText != old.itemText) ListItem(item.itemText, old.checked) else ListItem(old.itemText, !old.checked)
            adapter.submitList(items.toMutableList())
            saveItems()
        }

        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = adapter

        // add a small spacing between items
        val spacingPx = 8
        binding.itemList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: android.graphics.Rect,
                view: android.view.View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Skipping position 0 places the gap only between rows. A view without an adapter
                // position (-1) also gets none.
                if (position > 0) outRect.top = spacingPx
            }
        })


        binding.rightIcon.setOnClickListener { finish() }
        binding.leftIcon.setOnClickListener { addPlaceholderAndScroll() }


    }
}
