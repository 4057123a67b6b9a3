/*
 * Records one bookkeeping entry: the user picks a category tile, enters an amount and a remark,
 * and the entry is added to the front of a JSON list kept in MmkvStore under bookkeeping_items.
 * Tile clicks go through selectCategory, which tracks the highlighted view and the chosen name and
 * icon. The submit button runs validateAndSave, which checks both fields and then calls
 * saveRecord. Each save reads, changes and writes back the whole list as one Gson string. An
 * interstitial ad is requested once, when the screen is created.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.R
import com.evlero.mcth.databinding.ActivityMakeNoteBinding
import ads.AdHelper
import ad.util.MmkvStore
import app.model.BookkeepingItem

class MakeNoteActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMakeNoteBinding
    /**
     * View id of the highlighted tile, null until the first pick; the next pick uses it to reset
     * that tile's background.
     */
    private var selectedViewId: Int? = null

    // 选中的分类名称和图标ID
    private var selectedCategory: String? = null
    private var selectedIconRes: Int? = null

    // 存储键
    private val STORAGE_KEY = "bookkeeping_items"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMakeNoteBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)

        // 设置点击事件
        binding.backIcon.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener { validateAndSave() }

        // 设置分类点击监听器
        setupCategoryListeners()

        // 加载插屏广告
        AdHelper.showInterstitial(this, "detailOpenInsert")
    }

    private fun setupCategoryListeners() {
        // Each tile passes its own view id, display name and icon; a new category needs one more
        // line here with all three values.
        binding.typographyRow7.setOnClickListener { selectCategory(binding.typographyRow7.id,"水果",R.drawable.ic_category_fruit) }
        binding.typographyRow6.setOnClickListener { selectCategory(binding.typographyRow6.id,"蔬菜",R.drawable.ic_category_vegetable) }
        binding.toolsRow5.setOnClickListener {
            selectCategory(binding.toolsRow5.id,"禽肉蛋品",R.drawable.ic_category_poultry)
        }
        binding.toolsRow6.setOnClickListener { selectCategory(binding.toolsRow6.id,"乳品烘焙",R.drawable.ic_category_dairy) }
        binding.typographyRow8.setOnClickListener { selectCategory(binding.typographyRow8.id,"熟食",R.drawable.ic_category_deli) }
        binding.typographyRow4.setOnClickListener { selectCategory(binding.typographyRow4.id,"面点",R.drawable.ic_category_pastry) }
        binding.typographyRow9.setOnClickListener { selectCategory(binding.typographyRow9.id,"酒水饮料",R.drawable.ic_category_drinks) }
        binding.typographyRow3.setOnClickListener { selectCategory(binding.typographyRow3.id,"零食冰淇淋",R.drawable.ic_category_snacks) }
        binding.typographyRow1.setOnClickListener { selectCategory(binding.typographyRow1.id,"海鲜水产",R.drawable.ic_category_seafood) }
        binding.typographyRow2.setOnClickListener { selectCategory(binding.typographyRow2.id,"粮食调味",R.drawable.ic_category_grain) }
        binding.toolsRow4.setOnClickListener { selectCategory(binding.toolsRow4.id,"日用百货",R.drawable.ic_category_daily) }
        binding.typographyRow5.setOnClickListener { selectCategory(binding.typographyRow5.id,"其他",R.drawable.ic_category_other) }
    }

    private fun selectCategory(viewId: Int,name:String,drawableId: Int) {
        // Resets the previous tile to the normal background before highlighting the new one, so
        // only one tile looks selected. Picking the same tile again just marks it selected again.
        selectedViewId?.let { prevId ->
            findViewById<View>(prevId).setBackgroundResource(R.drawable.bg_category_normal)
        }
        findViewById<View>(viewId).setBackgroundResource(R.drawable.bg_category_selected)
        selectedViewId = viewId

        // 保存分类和图标
        selectedCategory = name
        selectedIconRes = drawableId
    }

    private fun validateAndSave() {
        val amount = binding.amountInput.text.toString().trim()
        val remark = binding.remarkInput.text.toString().trim()

        // The amount is only checked for emptiness and is never parsed, so any non-empty text is
        // stored as typed.
        if (amount.isEmpty()) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show()
            return
        }
        if (remark.isEmpty()) {
            Toast.makeText(this, "请填写备注", Toast.LENGTH_SHORT).show()
            return
        }

        // 创建新记录
        if (!saveRecord(amount, remark)) return

        // 提示保存成功并退出
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
        // Reached only when saveRecord returned true; on failure it has already shown its own
        // toast, and the screen stays open.
        finish()
    }

    private fun saveRecord(amount: String, description: String): Boolean {
        try {
            val stored = MmkvStore.getString(STORAGE_KEY)
            // An empty stored string means nothing has been saved yet, so a fresh list is used
            // instead of parsing.
            val currentList = if (stored.isNotEmpty()) {
                // The TypeToken keeps the generic element type, so Gson builds BookkeepingItem
                // objects rather than maps.
                val type = object : TypeToken<MutableList<BookkeepingItem>>() {}.type
                Gson().fromJson<MutableList<BookkeepingItem>>(stored, type)
            } else {
                mutableListOf<BookkeepingItem>()
            }
            // With no tile picked, the category falls back to "其他" and the icon id to 0.
            val newItem = BookkeepingItem(
                money = amount,
                description = description,
                category = selectedCategory ?: "其他",
                categoryImageId = selectedIconRes ?: 0
            )


            // Inserting at index 0 keeps the list newest first; for example, a stored [A, B]
            // becomes [C, A, B].
            currentList.add(0, newItem)

            val json = Gson().toJson(currentList)
            MmkvStore.putString(STORAGE_KEY, json)
            return true

        } catch (e: Exception) {
            // Any exception while reading, parsing or writing ends here; returning false keeps
            // validateAndSave from showing success or closing the screen.
            e.printStackTrace()
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
            return false
        }
    }
}
