/*
 * Builder calls must come in order: setWebParent, optionally useIndicator, then createWeb and go.
 * createWeb reads the parent and params set before it, and go reads the WebCreator that createWeb
 * made. Skipping either step throws UninitializedPropertyAccessException. The returned WebAgent
 * keeps the WebView so destroy can detach and release it.
 */
package web

import ad.util.DisplayUtil
import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A small WebView wrapper: builds a WebView with a thin progress indicator on top, puts both into
 * the given parent and loads the page there (links stay inside the WebView).
 */
class WebAgent private constructor(val webCreator: WebCreator) {

    class WebCreator(val webView: WebView, val indicator: ProgressBar)

    class Builder(private val activity: Activity) {
        private lateinit var parent: ViewGroup
        private lateinit var params: ViewGroup.LayoutParams
        private var color: Int? = null
        private lateinit var creator: WebCreator

        fun setWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.params = params
        }

        fun useIndicator(color: Int) = apply { this.color = color }

        fun createWeb() = apply {
            val frame = FrameLayout(activity)
            val webView = WebView(activity)
            val indicator = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
            // With no color set, the progress bar keeps its theme tint.
            color?.let { indicator.progressTintList = ColorStateList.valueOf(it) }
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    indicator.progress = newProgress
                    // The bar shows while a page loads and hides at 100. A later load that reports
                    // less than 100 shows it again.
                    indicator.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            frame.addView(webView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            // The bar is 3 dp tall, so at density 3.0 it is 9 pixels. It is added after the
            // WebView, so it draws on top.
            frame.addView(indicator, FrameLayout.LayoutParams(MATCH_PARENT, (3 * activity.resources.displayMetrics.density).toInt()))
            parent.addView(frame, params)
            creator = WebCreator(webView, indicator)
        }

        fun ready() = this

        fun go(url: String?): WebAgent {
            // A null or empty url loads nothing, but a WebAgent is still returned with a blank
            // WebView.
            if (!url.isNullOrEmpty()) creator.webView.loadUrl(url)
            return WebAgent(creator)
        }
    }

    fun destroy() {
        val webView = webCreator.webView
        DisplayUtil.removeFromParent(webView)
        webView.destroy()
    }

    companion object {
        fun with(activity: Activity) = Builder(activity)
    }
}
