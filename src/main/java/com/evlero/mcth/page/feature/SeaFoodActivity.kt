/*
 * Static detail page with dark status-bar text that closes when its image is tapped and requests
 * the "detailOpenInsert" interstitial once per creation.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivitySeaFoodBinding
import ads.AdHelper

class SeaFoodActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySeaFoodBinding
    /**
     * It is public and takes a View, the signature a layout onClick attribute expects. Here it is
     * called from the click listener, and the view is unused.
     */
    fun finishOnClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeaFoodBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finishOnClick(it) }
        // Runs again on each recreation, since savedInstanceState is never checked.
        AdHelper.showInterstitial(this, "detailOpenInsert")
    }
}
