/*
 * Shows a web page below a title bar. The launching intent supplies the title and the URL, and the
 * title bar's left button closes the screen. The web view is built once in onCreate and torn down
 * in onDestroy.
 */
package com.evlero.mcth.page.ui

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evlero.mcth.R
import com.evlero.mcth.databinding.UiActivityWebBrowerBinding

import web.WebAgent

class WebBrowerActivity : AppCompatActivity() {

    lateinit var binding: UiActivityWebBrowerBinding
    lateinit var webAgent: WebAgent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityWebBrowerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing title extra becomes an empty string. The URL is passed on as read, even when
        // it is null.
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url")
        binding.titleBar.setTitle(title)

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })

        // Attaches the web view to webContainer filling it, sets the indicator colour from
        // R.color.web_indicator, then loads the URL. The agent is kept for onDestroy.
        webAgent = WebAgent.with(this)
            .setWebParent(binding.webContainer, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            .useIndicator(ContextCompat.getColor(this, R.color.web_indicator))
            .createWeb()
            .ready()
            .go(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clearCache(true) also removes disk cache files. It runs before destroy, while the agent
        // still holds its web view.
        webAgent.webCreator.webView.clearCache(true)
        webAgent.destroy()
    }
}
