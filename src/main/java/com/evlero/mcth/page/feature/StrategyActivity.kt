/*
 * Inflates the binding, sets dark status-bar text, sets the content and wires the close button.
 * Only then does it ask AdHelper for an interstitial, under the placement key
 * VegetableMarketActivity also uses.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivityStrategyBinding
import ads.AdHelper

/**
 * Static shopping-tips screen, opened from the second home banner tile. Closed by imageView4; the
 * open interstitial shows on every onCreate.
 */
class StrategyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStrategyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStrategyBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        binding.imageView4.setOnClickListener { finish() }
        // Coming last, the ad request runs after the content is already in place.
        AdHelper.showInterstitial(this, "detailOpenInsert")
    }
}
