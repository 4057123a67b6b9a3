/*
 * Shows a phone number in a full-width panel pinned to the bottom of the screen. Tapping the
 * number opens the dialer with it filled in, and the cancel text closes the panel. The number
 * travels only through the fragment arguments set by newInstance, so it survives the system
 * re-creating the dialog, and onViewCreated reads it back. Window sizing happens in onStart, once
 * the dialog and its window exist.
 */
package com.evlero.mcth.Dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.evlero.mcth.R

class CustomDialogFragment : DialogFragment() {

    companion object {
        /**
         * Use this instead of the constructor: it stores the number in the arguments under
         * "phone", the key that onViewCreated reads.
         */
        fun newInstance(phone: String): CustomDialogFragment {
            return CustomDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", phone)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置弹窗样式
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background means only the inflated layout's own background
            // shows, not the default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_custom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val phoneText = view.findViewById<TextView>(R.id.tv_phone)
        val cancelText = view.findViewById<TextView>(R.id.tv_cancel)

        // A missing argument gives an empty number, which shows as blank text and is dialed as
        // "tel:" with nothing after it.
        val phone = arguments?.getString("phone") ?: ""
        phoneText.text = phone

        phoneText.setOnClickListener {
            dialPhone(phone)
        }

        cancelText.setOnClickListener {
            dismissDialog()
        }
    }

    private fun dialPhone(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }

        // 检查是否有应用可以处理 Intent
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(activity, "电话拨打失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun dismissDialog() {
        dismiss() // 关闭弹窗
    }
}
