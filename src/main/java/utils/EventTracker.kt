package utils

import android.content.Context
import app.util.AppUtils

object EventTracker {
    /** Keeps the value chosen in a settings list under its tag. */
    fun save(context: Context, tag: String, value: String?) {
        AppUtils.mmkv().putString(tag, value)
    }
}
