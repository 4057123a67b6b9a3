/*
 * Shows a static precautions page whose five labels get keyword highlighting, then requests an
 * interstitial ad. onCreate inflates the binding, sets a dark status bar font and wires the back
 * icon. Only after setContentView does it call applyHighlights, which reads each label's current
 * text, colours the matching phrases and writes the spans back.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.R
import com.evlero.mcth.databinding.ActivityPrecautionsBinding
import ads.AdHelper

class PrecautionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrecautionsBinding

    /**
     * Keywords are matched against the exact text each label holds at that moment, so a word
     * absent from the text is skipped without notice. Because indexOf is used, only the first
     * occurrence is coloured; if "注意" appeared twice in labelTwo, only the first would change
     * colour.
     */
    private fun applyHighlights() {
        // 1. 拿到字符串
        val txt4   = binding.labelFour.text.toString()
        val txt10  = binding.labelTen.text.toString()
        val txt2   = binding.labelTwo.text.toString()
        val txt1   = binding.labelOne.text.toString()
        val txt3   = binding.labelThree.text.toString()

        // 2. 创建可编辑的 Spannable
        val span4   = SpannableString(txt4)
        val span10  = SpannableString(txt10)
        val span2   = SpannableString(txt2)
        val span1   = SpannableString(txt1)
        val span3   = SpannableString(txt3)

        // 3. 定义要高亮的关键词
        val words4   = listOf("避免", "流动摊贩处购买")
        val words10  = listOf("是否有“两证两章”")
        val words2   = listOf("注意", "绿色食品标志", "有机蔬菜")
        val words1   = listOf("注意")
        val words3   = listOf("价格标签")

        // 4. 获取色值 @color/b
        @androidx.annotation.ColorInt
        val color = resources.getColor(R.color.b, theme)

        // 5. 对每一段文本调用高亮（只高亮第一次出现的位置）
        words4.forEach  { w -> txt4.indexOf(w) .let { i -> if (i != -1) span4.setSpan(ForegroundColorSpan(color),  i, i+w.length, 0) } }
        words10.forEach { w -> txt10.indexOf(w).let { i -> if (i != -1) span10.setSpan(ForegroundColorSpan(color), i, i+w.length, 0) } }
        words2.forEach  { w -> txt2.indexOf(w)  .let { i -> if (i != -1) span2.setSpan(ForegroundColorSpan(color),  i, i+w.length, 0) } }
        words1.forEach  { w -> txt1.indexOf(w)  .let { i -> if (i != -1) span1.setSpan(ForegroundColorSpan(color),  i, i+w.length, 0) } }
        words3.forEach  { w -> txt3.indexOf(w)  .let { i -> if (i != -1) span3.setSpan(ForegroundColorSpan(color),  i, i+w.length, 0) } }

        // 6. 写回到视图
        binding.labelFour.text   = span4
        binding.labelTen.text    = span10
        binding.labelTwo.text    = span2
        binding.labelOne.text    = span1
        binding.labelThree.text  = span3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrecautionsBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)

        binding.imageSix.setOnClickListener{
            finish()
        }

        applyHighlights()
        // The ad is requested only after the highlights are applied, using the placement key
        // "detailOpenInsert".
        AdHelper.showInterstitial(this,"detailOpenInsert")
    }
}
