/*
 * Static detail page that inflates its layout with dark status-bar text, closes when the image is
 * tapped, and requests the "detailOpenInsert" interstitial.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivityColourfulFruitsBinding
import ads.AdHelper

class ColourfulFruitsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityColourfulFruitsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityColourfulFruitsBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        // Runs on every creation, including recreation after a configuration change, because
        // savedInstanceState is never checked.
        AdHelper.showInterstitial(this, "detailOpenInsert")
    }
}
