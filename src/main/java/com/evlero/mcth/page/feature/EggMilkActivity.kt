/*
 * Static detail page that sets dark status-bar text, closes on an image tap, and requests the
 * "detailOpenInsert" interstitial when created.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivityEggMilkBinding
import ads.AdHelper

class EggMilkActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEggMilkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEggMilkBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        // Nothing checks savedInstanceState, so recreating the activity, such as on rotation,
        // requests the ad again.
        AdHelper.showInterstitial(this, "detailOpenInsert")
    }
}
