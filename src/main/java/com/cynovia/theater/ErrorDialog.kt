package com.cynovia.theater

import android.app.AlertDialog
import helper.ActivityHelper

/** Shows a server's error message over the current screen. */
class ErrorDialog {
    fun showMessage(message: String) {
        val activity = ActivityHelper.currentActivity ?: return
        activity.runOnUiThread {
            AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
