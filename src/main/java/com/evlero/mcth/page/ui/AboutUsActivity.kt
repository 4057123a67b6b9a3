/*
 * Fills the name and version texts from AppInfo once, in onCreate, and nothing refreshes them
 * later. The title bar's left click is the only wired action.
 */
package com.evlero.mcth.page.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evlero.mcth.databinding.UiActivityAboutUsBinding
import ad.util.AppInfo

/**
 * About screen: the app's name, version and description; the title bar's left button closes it.
 */
class AboutUsActivity : AppCompatActivity() {

    private lateinit var binding: UiActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.nameText.text = AppInfo.getAppName(this)
        // The version name gets a leading V, so a version name of 1.2.0 shows as V1.2.0.
        binding.versionText.text = "V${AppInfo.getVersionName(this)}"
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }
}
