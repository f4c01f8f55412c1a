/*
 * Shows a two-button confirm dialog and passes each answer to a ConfirmListener.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import com.cynovia.theater.R
import listener.ConfirmListener

object DialogUtils {
    /** Asks to confirm: OK calls onConfirm, cancel calls onCancel. */
    fun show(activity: Activity, listener: ConfirmListener) {
        // The dialog is shown at once; if it is dismissed other than by a button, neither callback
        // runs.
        AlertDialog.Builder(activity)
            .setMessage(R.string.confirm_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
            .show()
    }
}
