/*
 * Shows one product's detail page from a JSON string in the "product" extra and offers a buy
 * button that forwards that product to the payment screen. onCreate deserializes the extra, fills
 * the name, price and image views, and shows one of three category layouts picked by keywords. If
 * the extra is missing, product stays null and the views keep their layout defaults.
 */
package com.evlero.mcth.page.feature

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ads.AdHelper
import image.ImageRequestOptions
import app.model.DataProducts
import json.JsonHelper
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivityAllShopBinding

class AllShopActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAllShopBinding
    /**
     * Stays null until an extra is parsed; onBuyClick serializes whatever is here.
     */
    private var product: DataProducts? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        intent?.let { intent ->
            intent.getStringExtra("product")?.let {
                product = JsonHelper.fromJson(it, DataProducts::class.java)
            }

            product?.let { product ->
                bindProduct(product)
                showCategoryIcon(product)
            }
        }

        AdHelper.showInterstitial(this, "detailOpenInsert")

        binding.secondImageView.setOnClickListener { onBackClick(it) }

        binding.button.setOnClickListener { onBuyClick(it) }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onBuyClick(view: View) {
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("product", JsonHelper.toJson(product))
        startActivity(intent)
    }

    private fun bindProduct(product: DataProducts) {
        product.tvName?.let {
            binding.secondTextView.text = product.tvName
        }
        product.tvRes?.let {
            // For example, a tvRes of "7.9" displays as "¥7.9".
            binding.firstTextView.text = "¥${product.tvRes}"
        }
        // A zero image id skips Glide and keeps the layout's default image; exceptions thrown
        // while starting the load are only logged.
        if (product.imgpht != 0 && binding.imageView != null) {
            try {
                Glide
                    .with(this)
                    .load(product.imgpht)
                    .apply(ImageRequestOptions().configure())
                    .into(binding.imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showCategoryIcon(product: DataProducts) {
        // Hide all first
        binding.thirdLinearLayout.visibility = View.GONE
        binding.secondLinearLayout.visibility = View.GONE
        binding.firstLinearLayout.visibility = View.GONE

        val name = (product.tvName ?: "").lowercase()
        val next = (product.tvNext ?: "").lowercase()

        // The first matching branch wins, checked top to bottom. "黄瓜 600g" contains "瓜" and gets
        // thirdLinearLayout, while a name and tvNext matching no keyword fall to
        // secondLinearLayout; lowercase leaves these characters unchanged.
        val target = when {
            name.contains("菜") || name.contains("白") || name.contains("瓜") ||
            next.contains("菜") || next.contains("翠绿") -> binding.thirdLinearLayout

            name.contains("果") || name.contains("桔") || name.contains("蕉") || name.contains("心") ||
            next.contains("蜜桔") -> binding.firstLinearLayout

            else -> binding.secondLinearLayout
        }
        target.visibility = View.VISIBLE
    }
}
