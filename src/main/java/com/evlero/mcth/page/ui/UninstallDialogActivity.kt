/*
 * Shows one layout in which both the close icon and the confirm button only finish the activity.
 * Neither sets a result or does anything else.
 */
package com.evlero.mcth.page.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evlero.mcth.databinding.ActivityUninstallDialogBinding

class UninstallDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUninstallDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeIcon.setOnClickListener { finish() }
        binding.confirmButton.setOnClickListener { finish() }
    }
}
