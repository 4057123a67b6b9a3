/*
 * Follows the same order as StrategyActivity: binding, dark status-bar text, content, close
 * button, and finally an interstitial under the shared placement key.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivityVegetableMarketBinding
import ads.AdHelper

/**
 * Static vegetable-market screen, opened from the fresh collection tab. Closed by imageView; the
 * open interstitial shows on every onCreate.
 */
class VegetableMarketActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVegetableMarketBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVegetableMarketBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        // The ad is requested only after setContentView and the click wiring, so the screen is
        // ready behind it.
        AdHelper.showInterstitial(this, "detailOpenInsert")
    }
}
