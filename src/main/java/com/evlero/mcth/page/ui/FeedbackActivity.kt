/*
 * Reads the two fields only when submit is pressed and hands them to a new FeedbackReporter, with
 * this activity as the context. The result callback decides whether the screen closes.
 */
package com.evlero.mcth.page.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evlero.mcth.databinding.UiActivityFeedbackBinding
import app.ad.FeedbackReporter
import app.ad.ResultCallback

/**
 * Feedback form: the content and a contact go to the backend through FeedbackReporter; a success
 * closes the screen, an error is shown.
 */
class FeedbackActivity : AppCompatActivity() {

    private lateinit var binding: UiActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.submitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        // Both values are trimmed, so input of only spaces is sent as an empty string. The
        // reporter receives the values whether or not they are empty.
        val content = binding.contentInput.text.toString().trim()
        val contact = binding.contactInput.text.toString().trim()
        // Mind the argument order: contact comes before content in submitFeedback.
        FeedbackReporter().submitFeedback(this, contact, content, object : ResultCallback {
            override fun onSuccess() {
                Toast.makeText(this@FeedbackActivity, "提交成功", Toast.LENGTH_SHORT).show()
                finish()
            }

            // The reporter's message is not displayed. A fixed toast appears, and the form stays
            // open with its input for another try.
            override fun onError(message: String) {
                Toast.makeText(this@FeedbackActivity, "提交失败", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
