/*
 * Pixel size helpers and a detach helper for views.
 */
package ad.util

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object DisplayUtil {

    /** Width of the app's display area in pixels. */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /** Height of the app's display area in pixels, without the system bars. */
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /** Whole screen size in pixels, system bars included: [width, height]. */
    fun getRealScreenSize(context: Context): IntArray {
        // Index 0 is width and 1 is height, e.g. [1080, 2400]; unlike displayMetrics this counts
        // the bar areas.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(size)
        return intArrayOf(size.x, size.y)
    }

    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
