package com.evlero.mcth.page.feature

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivitySeaFoodBinding
import ads.AdHelper

class SeaFoodActivity : AppCompatActivity() {
    lateinit var binding: ActivitySeaFoodBinding
    fun finishOnClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeaFoodBinding.inflate(layoutInflater)
        ImmersionBar.i0(this).c0(true).C();
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finishOnClick(it) }
        // Every creation of this screen, including after recreation, requests the shared
        // "detailOpenInsert" interstitial.
        AdHelper.showInsertAd(this,"detailOpenInsert")
    }
}
