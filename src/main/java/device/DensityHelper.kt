/*
 * Converts dp to whole pixels using the context's display density, rounding to the nearest; for
 * example, 10.3 dp at density 2.0 gives 21.
 */
package device

import android.content.Context

import kotlin.math.roundToInt

abstract class DensityHelper {

    companion object {
        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density

            return (dp * density).roundToInt()
        }
    }

}
