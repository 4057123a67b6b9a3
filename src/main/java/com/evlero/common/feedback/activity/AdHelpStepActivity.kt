/*
 * Static help page: it inflates its layout through view binding and finishes itself when the title
 * bar's left button is tapped. It has no other behaviour in code.
 */
package com.evlero.common.feedback.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evlero.common.databinding.UiActivityAdHelpStepBinding

class AdHelpStepActivity : AppCompatActivity() {
    private lateinit var binding: UiActivityAdHelpStepBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityAdHelpStepBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }
}
