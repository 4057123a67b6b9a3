/*
 * Static detail page that uses dark status-bar text, finishes when its image is tapped, and asks
 * for the "detailOpenInsert" interstitial on creation.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivityDrySeasoningsBinding
import ads.AdHelper

class DrySeasoningsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDrySeasoningsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrySeasoningsBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        // Nothing checks savedInstanceState, so a recreated activity, for example after rotation,
        // requests the ad again.
        AdHelper.showInterstitial(this, "detailOpenInsert")
    }
}
