/*
 * Binds the layout, hands its container to a WebAgent chain that loads the page, and destroys that
 * agent when the screen ends.
 */
package com.evlero.common.base.page

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.evlero.common.databinding.ActivityWebBrowerBinding
import com.evlero.mcth.R
import web.WebAgent

/**
 * The help pages' web screen: loads the "url" extra in a WebView that fills the screen; back
 * closes it.
 */
class WebBrowerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebBrowerBinding
    /**
     * Set in onCreate and used again in onDestroy.
     */
    private lateinit var webAgent: WebAgent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBrowerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Chain order: attach to the container at full size, colour the indicator, create the web
        // view, ready it, then load; with no url extra, go receives null.
        webAgent = WebAgent.with(this)
            .setWebParent(binding.container, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            .useIndicator(ContextCompat.getColor(this, R.color.web_indicator))
            .createWeb()
            .ready()
            .go(intent.getStringExtra("url"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, on the same agent that onCreate built.
        webAgent.destroy()
    }
}
