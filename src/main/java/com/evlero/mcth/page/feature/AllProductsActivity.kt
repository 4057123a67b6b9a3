/*
 * Shows a product catalogue split into vegetable, meat and seafood lists plus a combined list,
 * switches between them with four tabs, and opens payment for a tapped item. onCreate fills the
 * in-memory lists, attaches an adapter over the vegetable list, then wires the tab clicks. Every
 * tab click goes through showProducts, which swaps in a new adapter for the chosen list and calls
 * highlightTab so only that tab is styled as selected. The four list fields are the shared state;
 * the shown code fills them once, and the combined list holds the same item objects as the
 * category lists.
 */
package com.evlero.mcth.page.feature

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdHelper
import app.model.DataAllP
import app.model.DataProducts
import json.JsonHelper
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.R
import com.evlero.mcth.adapter.ProductsListAdapter
import com.evlero.mcth.databinding.ActivityAllProductsBinding

/**
 * Implements the adapter's click callback itself, so the same instance is passed as both context
 * and listener each time an adapter is built.
 */
class AllProductsActivity : AppCompatActivity(),
    ProductsListAdapter.OnProductClickListener {

    private lateinit var binding: ActivityAllProductsBinding
    private lateinit var adapter: ProductsListAdapter
    
    /**
     * Tab ids read by showProducts and highlightTab; an id outside 0 to 3 falls back to the
     * combined list and leaves every tab unhighlighted.
     */
    private val vegetableTab = 0
    private val meatTab = 1
    private val seafoodTab = 2
    private val allTab = 3
    
    /**
     * Filled in loadProducts after the three category lists, so it runs vegetables, then meat,
     * then seafood: 20 + 11 + 10 = 41 items.
     */
    private val allProducts = mutableListOf<DataAllP>()
    private val vegetableProducts = mutableListOf<DataAllP>()
    private val meatProducts = mutableListOf<DataAllP>()
    private val seafoodProducts = mutableListOf<DataAllP>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        binding = ActivityAllProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lists are filled before setupRecyclerView builds the first adapter, so the initial
        // vegetable tab shows its items; tab listeners are wired only after that first adapter and
        // highlight are in place.
        loadProducts()
        setupRecyclerView()
        bindTabClicks()

        AdHelper.showInterstitial(this, "detailOpenInsert")

        binding.imageView.setOnClickListener { onBackClick(it) }
    }

    /**
     * Each tab has an image view and a text view, and both route to the same showProducts call;
     * the view numbering runs opposite to the tab order (fourth and fifth for vegetables, first
     * for all).
     */
    private fun bindTabClicks() {
        // 菜点击
        binding.fourthImageView.setOnClickListener { onVegetableTabClick(it) }
        binding.fifthTextView.setOnClickListener { onVegetableTabSelect(it) }
        
        // 肉点击
        binding.thirdImageView.setOnClickListener { onMeatTabClick(it) }
        binding.thirdTextView.setOnClickListener { onMeatTabSelect(it) }
        
        // 海鲜点击
        binding.secondImageView.setOnClickListener { onSeafoodTabClick(it) }
        binding.secondTextView.setOnClickListener { onSeafoodTabSelect(it) }
        
        // 全部点击
        binding.firstImageView.setOnClickListener { onAllTabClick(it) }
        binding.firstTextView.setOnClickListener { onAllTabSelect(it) }
    }


    /**
     * Appends hard-coded entries; a second call would duplicate every item in its category list
     * and again in allProducts, so onCreate is its only caller.
     */
    private fun loadProducts() {
        // 加载果蔬商品
        vegetableProducts.apply {
            add(DataAllP(R.drawable.tianjin_cabbage, "天津白 550g", "7.9", "￥9.9"))
            add(DataAllP(R.drawable.cucumber, "黄瓜 600g", "7.9", "￥8.9"))
            add(DataAllP(R.drawable.cowpea, "豇豆 360g", "7.9", "￥9.9"))
            add(DataAllP(R.drawable.sweet_potato, "小香薯 1kg", "12.9", "￥15.9"))
            add(DataAllP(R.drawable.enoki_mushroom, "金针菇 400g", "2.9", "￥3.9"))
            add(DataAllP(R.drawable.carrot, "胡萝卜 550g", "2.5", "￥3.9"))
            add(DataAllP(R.drawable.baby_pumpkin, "贝贝南瓜 600g", "5.9", "￥7.9"))
            add(DataAllP(R.drawable.rape_greens, "本地油菜 300g", "3.9", "￥4.9"))
            add(DataAllP(R.drawable.green_pepper, "薄皮青椒 300g", "4.9", "￥6.9"))
            add(DataAllP(R.drawable.black_eggplant, "黑茄 500g", "8.9", "￥10.9"))
            add(DataAllP(R.drawable.red_pomelo, "红心蜜柚 1.2kg", "5.9", "￥7.18"))
            add(DataAllP(R.drawable.yunnan_tangerine, "云南蜜桔 500g", "4.5", "￥5.9"))
            add(DataAllP(R.drawable.red_dragon_fruit, "红心火龙果 1.25kg", "8.9", "￥12.9"))
            add(DataAllP(R.drawable.guangxi_banana, "广西香蕉 650g", "11.9", "￥15.9"))
            add(DataAllP(R.drawable.autumn_moon_pear, "秋月梨 850g", "14.9", "￥17.9"))
            add(DataAllP(R.drawable.jackfruit, "菠萝蜜 300g", "14.8", "￥17.8"))
            add(DataAllP(R.drawable.sunshine_orange, "阳光橙 840g", "14.9", "￥17.9"))
            add(DataAllP(R.drawable.shaanxi_kiwi, "陕西猕猴桃 900g", "18.9", "￥20.9"))
            add(DataAllP(R.drawable.fuji_apple, "红富士苹果 750g", "15.9", "￥17.9"))
            add(DataAllP(R.drawable.red_globe_grape, "国产红提 500g", "11.9", "￥14.9"))
        }
        
        // 加载肉类商品
        meatProducts.apply {
            add(DataAllP(R.drawable.angus_beef, "国产安格斯牛肉 300g", "29.9", "￥35.9"))
            add(DataAllP(R.drawable.chicken_breast, "鲜鸡大胸 400g", "19.9", "￥29.9"))
            add(DataAllP(R.drawable.black_pork_shoulder, "黑猪梅花肉 200g", "16.9", "￥19.9"))
            add(DataAllP(R.drawable.beef_rib_strip, "冷鲜牛肋条 500g", "35.5", "￥39.9"))
            add(DataAllP(R.drawable.pork_blade_bone, "新鲜琵琶骨 500g", "24.3", "￥26.9"))
            add(DataAllP(R.drawable.free_range_chicken, "本地土鸡 1000g", "82.5", "￥91.9"))
            add(DataAllP(R.drawable.pork_belly, "冷鲜五花肉 300g", "23.5", "￥26.9"))
            add(DataAllP(R.drawable.pork_ribs, "新鲜猪肋排 400g", "28.5", "￥30.9"))
            add(DataAllP(R.drawable.pork_tail_bone, " 大块猪尾骨 300g", "26.9", "￥29.9"))
            add(DataAllP(R.drawable.pork_spare_ribs, "猪小排 350g", "16.8", "￥18.9"))
            add(DataAllP(R.drawable.local_eggs, "本地鸡蛋 1.5kg", "16.9", "￥18.9"))
        }
        
        // 加载海鲜商品
        seafoodProducts.apply {
            add(DataAllP(R.drawable.black_tiger_shrimp, "活动黑胡虾  250g", "47.5", "￥55.9"))
            add(DataAllP(R.drawable.soft_shell_turtle, "鲜活大甲鱼 约500g", "38.8", "￥41.9"))
            add(DataAllP(R.drawable.sea_bass, "鲜活优养鲈鱼 约400g", "15.9", "￥17.9"))
            add(DataAllP(R.drawable.bighead_carp_head, "活杀花鲢鱼头 约600g", "38.8", "￥44.9"))
            add(DataAllP(R.drawable.mantis_shrimp, "鲜冻皮皮虾 约250g", "15.5", "￥20.9"))
            add(DataAllP(R.drawable.hairtail, "海捕实心带鱼 约550g", "26.7", "￥32.6"))
            add(DataAllP(R.drawable.crucian_carp, "本地鲫鱼 约400g", "16.8", "￥19.9"))
            add(DataAllP(R.drawable.snakehead_fish, "本地黑鱼 约550g", "22.5", "￥29.6"))
            add(DataAllP(R.drawable.pacific_saury, "冷冻秋刀鱼 300g", "12.5", "￥15.6"))
            add(DataAllP(R.drawable.squid, "冷冻鱿鱼 约150g", "12.9", "￥15.9"))

        }
        
        // 合并所有商品
        allProducts.addAll(vegetableProducts)
        allProducts.addAll(meatProducts)
        allProducts.addAll(seafoodProducts)
    }


    /**
     * Starts on the vegetable tab: the first adapter wraps vegetableProducts and highlightTab
     * marks its text view, matching what showProducts(vegetableTab) does.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        
        adapter = ProductsListAdapter(this, vegetableProducts, this)
        binding.recyclerView.adapter = adapter
        
        highlightTab(vegetableTab)
    }


    fun onBackClick(view: View) {
        finish()
    }


    /**
     * The image and text handlers for a tab are interchangeable; each only forwards its tab id to
     * showProducts.
     */
    private fun onVegetableTabClick(view: View) {
        showProducts(vegetableTab)
    }

    fun onVegetableTabSelect(view: View) {
        showProducts(vegetableTab)
    }


    fun onMeatTabClick(view: View) {
        showProducts(meatTab)
    }

    fun onMeatTabSelect(view: View) {
        showProducts(meatTab)
    }


    fun onSeafoodTabClick(view: View) {
        showProducts(seafoodTab)
    }

    fun onSeafoodTabSelect(view: View) {
        showProducts(seafoodTab)
    }


    fun onAllTabClick(view: View) {
        showProducts(allTab)
    }

    fun onAllTabSelect(view: View) {
        showProducts(allTab)
    }


    /**
     * Builds a fresh adapter on every tab change rather than updating the current one. For
     * example, tapping the meat image passes 1, selects meatProducts with 11 items, and highlights
     * thirdTextView.
     */
    private fun showProducts(tabType: Int) {
        val currentList = when (tabType) {
            vegetableTab -> vegetableProducts
            meatTab -> meatProducts
            seafoodTab -> seafoodProducts
            allTab -> allProducts
            else -> allProducts
        }
        
        adapter = ProductsListAdapter(this, currentList, this)
        binding.recyclerView.adapter = adapter
        
        highlightTab(tabType)
    }


    /**
     * Converts the tapped list item into the DataProducts shape: image, name, price and original
     * price are copied across, and tvNext is always sent as an empty string.
     */
    override fun onProductClick(position: Int, product: DataAllP) {
        val intent = Intent(this, PaymentActivity::class.java)
        val dataProducts = DataProducts(
            imgpht = product.imageRes,
            tvName = product.name,
            tvNext = "",
            tvRes = product.price,
            tvPri = product.originalPrice
        )

        // The product travels as a JSON string under the "product" extra, the same key and format
        // AllShopActivity reads and forwards.
        intent.putExtra("product", JsonHelper.toJson(dataProducts))

        startActivity(intent)
    }


    /**
     * Clears every tab first, so only the chosen one ends up highlighted; an id outside the four
     * tabs leaves nothing highlighted.
     */
    private fun highlightTab(tabType: Int) {
        resetTabStyles()
        
        when (tabType) {
            vegetableTab -> {
                // 菜高亮
                binding.fifthTextView.background =
                    resources.getDrawable(R.drawable.bg_tab_selected)
                binding.fifthTextView.setTextColor(resources.getColor(R.color.tab_selected_text))
            }

            meatTab -> {
                // 肉高亮
                binding.thirdTextView.background =
                    resources.getDrawable(R.drawable.bg_tab_selected)
                binding.thirdTextView.setTextColor(resources.getColor(R.color.tab_selected_text))
            }

            seafoodTab -> {
                // 海鲜高亮
                binding.secondTextView.background =
                    resources.getDrawable(R.drawable.bg_tab_selected)
                binding.secondTextView.setTextColor(resources.getColor(R.color.tab_selected_text))
            }

            allTab -> {
                // 全部高亮
                binding.firstTextView.background =
                    resources.getDrawable(R.drawable.bg_tab_selected)
                binding.firstTextView.setTextColor(resources.getColor(R.color.tab_selected_text))

                // tvAll 不一定存在于绑定类中，故通过反射获取
                val tvAllId = try {
                    // getDeclaredField throws when the binding has no tvAll field, and the cast
                    // throws when the value is null or not a TextView. Either case yields null,
                    // and the all tab is then styled through firstTextView alone.
                    val field = binding.javaClass.getDeclaredField("tvAll")
                    field.isAccessible = true
                    field.get(binding) as TextView
                } catch (e: Exception) {
                    null
                }
                tvAllId?.let {
                    it.background = resources.getDrawable(R.drawable.bg_tab_selected)
                    it.setTextColor(resources.getColor(R.color.tab_selected_text))
                }
            }
        }
    }


    /**
     * Returns all four tab text views, plus tvAll when present, to no background and the normal
     * text colour.
     */
    private fun resetTabStyles() {
        val normalTextColor = resources.getColor(R.color.tab_normal_text)
        
        binding.fifthTextView.background = null
        binding.fifthTextView.setTextColor(normalTextColor)
        
        binding.thirdTextView.background = null
        binding.thirdTextView.setTextColor(normalTextColor)
        
        binding.secondTextView.background = null
        binding.secondTextView.setTextColor(normalTextColor)
        
        binding.firstTextView.background = null
        binding.firstTextView.setTextColor(normalTextColor)
        
        // tvAll 不一定存在于绑定类中，故通过反射获取
        try {
            // Same reflective lookup as in highlightTab; any failure is swallowed, so a binding
            // without tvAll simply skips this step.
            val field = binding.javaClass.getDeclaredField("tvAll")
            field.isAccessible = true
            val tvAllView = field.get(binding) as TextView
            tvAllView.background = null
            tvAllView.setTextColor(normalTextColor)
        } catch (_: Exception) {
        }
    }
}
