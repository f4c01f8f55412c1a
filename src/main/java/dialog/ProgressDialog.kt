/*
 * A dialog holding only a spinner, made through create and shown with an optional title.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A spinner over the screen while a request runs. */
class ProgressDialog private constructor(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        // Back presses and outside taps can't close it, so the caller must dismiss it.
        setCancelable(false)
    }

    fun showWithMessage(message: String) {
        if (message.isNotEmpty()) setTitle(message)
        show()
    }

    companion object {
        fun create(context: Context): ProgressDialog? = ProgressDialog(context)
    }
}
