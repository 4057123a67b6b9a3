/*
 * Shows a centered confirmation popup over an Activity, with a title, a message and confirm and
 * cancel buttons. show() dims the host window to 40% alpha before displaying the popup. Either
 * button runs its callback and then dismisses, and the dismiss listener restores full alpha, so
 * each close path undoes the dimming. The context must be an Activity, because show() and
 * setWindowAlpha() both cast it to reach its window.
 */
package device

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.evlero.mcth.R

/**
 * onCancelClick may be null; the cancel button then only dismisses the popup.
 */
class ConfirmPopup(
    private val context: Context,
    private val title: String,
    private val message: String,
    private val onConfirmClick: (() -> Unit),
    private val onCancelClick: (() -> Unit)?
) : PopupWindow() {

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.N, null)

        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Focusable lets the popup take input focus, such as the back key; outside touches are not
        // reported to it.
        isFocusable = true
        isOutsideTouchable = false

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = contentView.findViewById<TextView>(R.id.t3)
        val tvMessage = contentView.findViewById<TextView>(R.id.s3)
        val btnConfirm = contentView.findViewById<TextView>(R.id.A)
        val btnCancel = contentView.findViewById<TextView>(R.id.z)

        tvTitle.text = title
        tvMessage.text = message

        btnConfirm.setOnClickListener { onConfirmClicked(it) }
        btnCancel.setOnClickListener { onCancelClicked(it) }

        // Runs on every dismissal, from a button or otherwise, so the alpha lowered by show() is
        // always reset to 1.
        setOnDismissListener(::onDismissed)
    }

    /**
     * The callback runs before dismiss(), while the popup is still showing.
     */
    private fun onConfirmClicked(v: View) {
        onConfirmClick()
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        onCancelClick?.invoke()
        dismiss()
    }

    private fun onDismissed () {
        setWindowAlpha(1f)
    }

    fun setWindowAlpha(alpha: Float) {
        // Throws ClassCastException if the popup was built with a non-Activity context.
        val window = (context as Activity).window
        val lp = window.attributes
        lp.alpha = alpha
        // Assigning the attributes back is what applies the changed alpha to the window.
        window.attributes = lp
    }

    fun show() {
        // Dims first, then shows the popup centered with zero offset over the Activity's content
        // view.
        setWindowAlpha(0.4f)
        val rootView =
            (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content)
        showAtLocation(
            rootView,
            Gravity.CENTER,
            0,
            0
        )
    }

    companion object {
        fun create(
            context: Context,
            title: String,
            message: String,
            onConfirmClick: (() -> Unit),
            onCancelClick: (() -> Unit)?
        ): ConfirmPopup {
            return ConfirmPopup(context, title, message, onConfirmClick, onCancelClick)
        }
    }
}
