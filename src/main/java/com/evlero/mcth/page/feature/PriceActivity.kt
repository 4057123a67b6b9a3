/*
 * Shows a price-guide screen whose text comes from the layout. It recolours chosen phrases inside
 * three text views, wires a back control and requests an interstitial ad on open. onCreate
 * inflates the binding, sets dark status-bar icons and attaches the root before calling
 * highlightText, because highlightText reads the views' current text through binding.
 * highlightText wraps each text in a SpannableString, adds colour spans and writes the result
 * back.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.R
import com.evlero.mcth.databinding.ActivityPriceBinding
import ads.AdHelper

class PriceActivity : AppCompatActivity() {
    lateinit var binding: ActivityPriceBinding
    fun finishOnClick(view: View) {
        finish()
    }

    /**
     * Each target phrase is matched as an exact substring, including any leading dash and trailing
     * colon. Only its first occurrence is coloured, since indexOf returns the earliest match. A
     * phrase missing from the text gives -1 and is skipped.
     */
    fun highlightText() {
        val text :String = binding.valueOne.text.toString()
        val text2 :String = binding.valueTwo.text.toString()
        val text3 :String = binding.labelOne.text.toString()

        val valueOne = SpannableString.valueOf(text)
        val valueTwo = SpannableString.valueOf(text2)
        val labelOne = SpannableString.valueOf(text3)

        // Lists 1 and 3 get the primary highlight colour, while lists 2, 4 and 5 get the secondary
        // one; lists 1–2 apply to valueOne, 3–4 to valueTwo and 5 to labelOne.
        val targetStrings1 = listOf("—西兰花:", "—青椒:", "—叶菜类:")
        val targetStrings2 = listOf("清晨相对稳定","傍晚","下调")

        val targetStrings3 = listOf("—牛肉价格:", "—猪肉价格:")
        val targetStrings4 = listOf("早上价格稍高","冷冻肉价格最低")

        val targetStrings5 = listOf("亲民", "丰收时期价格")
        val highlightColor1: Int = resources.getColor(R.color.highlight_primary,theme)
        val highlightColor2: Int = resources.getColor(R.color.highlight_secondary,theme)

        for (targetString in targetStrings1) {
            val startIndex = text.indexOf(targetString)
            if (startIndex != -1) {
                // For example, if "—青椒:" starts at index 10, its length of 4 gives endIndex 14, so
                // the span covers characters 10 to 13.
                val endIndex = startIndex + targetString.length
                valueOne.setSpan(ForegroundColorSpan(highlightColor1), startIndex, endIndex, 0)
            }
        }

        for (targetString in targetStrings2) {
            val startIndex = text.indexOf(targetString)
            if (startIndex != -1) {
                val endIndex = startIndex + targetString.length
                valueOne.setSpan(ForegroundColorSpan(highlightColor2), startIndex, endIndex, 0)
            }
        }

        for (targetString in targetStrings3) {
            val startIndex = text2.indexOf(targetString)
            if (startIndex != -1) {
                val endIndex = startIndex + targetString.length
                valueTwo.setSpan(ForegroundColorSpan(highlightColor1), startIndex, endIndex, 0)
            }
        }
        for (targetString in targetStrings4) {
            val startIndex = text2.indexOf(targetString)
            if (startIndex != -1) {
                val endIndex = startIndex + targetString.length
                valueTwo.setSpan(ForegroundColorSpan(highlightColor2), startIndex, endIndex, 0)
            }
        }

        for (targetString in targetStrings5) {
            val startIndex = text3.indexOf(targetString)
            if (startIndex != -1) {
                val endIndex = startIndex + targetString.length
                labelOne.setSpan(ForegroundColorSpan(highlightColor2), startIndex, endIndex, 0)
            }
        }

        // The spans live only on the SpannableString copies, so the colours appear only once these
        // copies are assigned back to the views.
        binding.valueOne.text = valueOne
        binding.valueTwo.text = valueTwo
        binding.labelOne.text = labelOne




    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPriceBinding.inflate(layoutInflater)
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(binding.root)

        highlightText()
        binding.imageFour.setOnClickListener { finishOnClick(it) }
        AdHelper.showInterstitial(this,"detailOpenInsert")
    }


}
