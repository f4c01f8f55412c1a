/*
 * Hands out MMKV's default store, failing if it is null, and logs debug lines.
 */
package app.util

import android.util.Log
import com.tencent.mmkv.MMKV

object AppUtils {
    /** The app's key-value store. */
    fun mmkv(): MMKV = MMKV.defaultMMKV()!!

    fun getPreferences(): MMKV = mmkv()

    fun logMessage(message: String) {
        Log.d("AppUtils", message)
    }
}
