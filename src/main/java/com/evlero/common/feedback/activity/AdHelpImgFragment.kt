package com.evlero.common.feedback.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evlero.mcth.R

/**
 * Shows one drawable, given by its resource id, in the fragment's image view. The id is kept in
 * the arguments, so a fragment the system re-creates shows the same drawable.
 */
class AdHelpImgFragment() : Fragment() {
    constructor(imageRes: Int) : this() {
        arguments = bundleOf("imageRes" to imageRes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.ui_fragment_ad_help_img, container, false)
        val imageView =
            view.findViewById<ImageView>(R.id.iv_help_img)
        imageView.setImageResource(requireArguments().getInt("imageRes"))
        return view
    }
}
