/*
 * Shows a Toast.LENGTH_SHORT message; it must be called on a thread with a Looper, normally main.
 */
package ad.util

import android.content.Context
import android.widget.Toast

object ToastUtils2 {

    /**
     * A short toast; nothing is shown without a context.
     */
    fun show(context: Context?, message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
