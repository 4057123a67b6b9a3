/*
 * Builder wraps an AlertDialog.Builder, and each setter returns the same Builder so calls chain.
 * create builds from whatever was set, so the setters must come first.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.evlero.mcth.R

/**
 * A message with cancel and confirm buttons. Each listener gets the dialog and the button.
 */
class ConfirmDialog {

    class Builder(context: Context) {
        private val builder = AlertDialog.Builder(context)

        fun setMessage(message: String): Builder = apply { builder.setMessage(message) }

        /**
         * Cancel is the negative button and confirm the positive one, each labelled from a string
         * resource. A button whose setter is never called is not shown.
         */
        fun setCancelClickListener(listener: DialogInterface.OnClickListener): Builder =
            apply { builder.setNegativeButton(R.string.confirm_cancel, listener) }

        fun setConfirmClickListener(listener: DialogInterface.OnClickListener): Builder =
            apply { builder.setPositiveButton(R.string.confirm_ok, listener) }

        fun create(): Dialog = builder.create()
    }
}
