/*
 * Displays a guide screen drawn entirely from its layout. onCreate inflates the binding, sets dark
 * status-bar icons and shows the root view. It then makes the icon image close the screen and
 * requests an interstitial under the "detailOpenInsert" key, the same key the price and shop
 * screens use.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.ActivityQueryGuideBinding
import ads.AdHelper

class QueryGuideActivity : AppCompatActivity() {
    lateinit var binding: ActivityQueryGuideBinding
    fun finishOnClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQueryGuideBinding.inflate(layoutInflater)
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(binding.root)
        binding.iconImage.setOnClickListener { finishOnClick(it) }
        AdHelper.showInterstitial(this,"detailOpenInsert")
    }
}
