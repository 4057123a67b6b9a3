/*
 * Help screen with two buttons: one opens WebBrowerActivity with the URL from HelpUrl passed as
 * the "url" extra, and the other opens AdHelpStepActivity. The title bar's left button finishes
 * the screen. The binding is set in onCreate before any listener can use it.
 */
package com.evlero.common.feedback.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evlero.common.base.page.WebBrowerActivity
import com.evlero.common.databinding.UiActivityAdHelpBinding
import help.HelpUrl

class AdHelpActivity : AppCompatActivity() {

    private lateinit var binding: UiActivityAdHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityAdHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webHelpButton.setOnClickListener { openWebHelp(this@AdHelpActivity, it) }
        binding.stepsButton.setOnClickListener { openStepActivity(this@AdHelpActivity, it) }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    private fun openWebHelp(activity: AdHelpActivity, view: View) {
        val intent = Intent(activity, WebBrowerActivity::class.java).apply {
            // A new HelpUrl is built from this activity on each tap, so the URL is read when the
            // button is pressed, not when the screen is created.
            putExtra("url", HelpUrl(activity).url())
        }
        activity.startActivity(intent)
    }

    private fun openStepActivity(activity: AdHelpActivity, view: View) {
        val intent = Intent(activity, AdHelpStepActivity::class.java)
        activity.startActivity(intent)
    }
}
