/*
 * Shows a centered confirm-or-cancel dialog whose prompt comes from the "state" argument given to
 * newInstance. Confirm calls a ConfirmListener and then dismisses; cancel only dismisses. The
 * listener is either the one passed to setListener, which lives only in this instance, or one
 * found among the fragments of the same parent manager.
 */
package com.evlero.mcth.Dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evlero.mcth.R

class LogOutDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(message: String): LogOutDialogFragment {
            return LogOutDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("state", message)
                }
            }
        }
    }

    /**
     * Implemented by whatever must act on confirmation; the cancel button never reaches it.
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Held only in memory and not in the arguments, so it is null after the system re-creates the
     * fragment until setListener is called again.
     */
    private var listener: ConfirmListener? = null
    /**
     * onViewCreated overwrites this with the "state" argument, or with an empty string when that
     * argument is absent, before it is shown.
     */
    var message: String = "确认退出登录吗？"

    override fun onStart() {
        super.onStart()
        // 设置弹窗样式
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Unlike the phone dialog, this one sits in the middle of the screen, still at full
            // width.
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_log_out, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        message = arguments?.getString("state") ?: ""

        val cancelText = view.findViewById<TextView>(R.id.btn_cancel)
        val confirmText = view.findViewById<TextView>(R.id.btn_confirm)
        val stateText = view.findViewById<TextView>(R.id.tv_state)

        cancelText.setOnClickListener {
            dismissDialog()
        }

        // A dialog the system re-created has lost the listener that setListener gave; the
        // ConfirmListener among the fragments beside it takes its place. The callback runs before
        // the dialog closes.
        confirmText.setOnClickListener {
            (listener ?: parentFragmentManager.fragments.filterIsInstance<ConfirmListener>().firstOrNull())?.onConfirm()
            dismissDialog()
        }

        stateText.text = message
    }

    /**
     * Call this on the instance before the user taps confirm; a later call replaces the earlier
     * listener.
     */
    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    private fun dismissDialog() {
        dismiss() // 关闭弹窗
    }
}
