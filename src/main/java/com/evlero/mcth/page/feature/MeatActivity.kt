/*
 * Static detail page that uses dark status-bar text, finishes on an image tap, and requests the
 * "detailOpenInsert" interstitial at creation.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivityMeatBinding
import ads.AdHelper

class MeatActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMeatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeatBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        // Because savedInstanceState is ignored, a recreated activity requests the ad again.
        AdHelper.showInterstitial(this, "detailOpenInsert")
    }
}
