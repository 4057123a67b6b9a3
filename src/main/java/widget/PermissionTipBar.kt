/*
 * The bar's view is inflated once per instance and reused. show fills the two texts and attaches
 * the view to root only if it has no parent, so repeated show calls update the text without adding
 * it twice. dismiss detaches it.
 */
package widget

import ad.util.DisplayUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.evlero.mcth.R
import com.evlero.mcth.databinding.CommonSnackerTopBinding

/**
 * A bar over the top of a screen telling why a permission is asked, shown while the system asks.
 */
class PermissionTipBar(context: Context, private val root: View) {

    private val binding = CommonSnackerTopBinding().apply {
        // With a null parent, the layout's root params are not applied. show supplies match-parent
        // width and wrap-content height instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_snacker_top, null) as LinearLayout
    }

    fun show(title: String, message: String) {
        binding.root.findViewById<TextView>(R.id.tip_title)?.text = title
        binding.root.findViewById<TextView>(R.id.tip_message)?.text = message
        // root must be a ViewGroup, or the cast below throws ClassCastException.
        if (binding.root.parent == null) {
            (root as ViewGroup).addView(
                binding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    fun dismiss() {
        DisplayUtil.removeFromParent(binding.root)
    }
}
