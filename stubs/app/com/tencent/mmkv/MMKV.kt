// Stand-in for MMKV (com.tencent:mmkv), whose native library can't load on the JVM: the members the
// app calls, kept in Android SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun putString(key: String, value: String?): MMKV = apply { prefs.edit().putString(key, value).apply() }

    fun remove(key: String): MMKV = apply { prefs.edit().remove(key).apply() }

    fun decodeInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()

    companion object {
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            default = MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
            // This stub returns a fixed "mmkv" here, while the initialize of MMKV returns the path
            // of its root storage directory.
            return "mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV? = default
    }
}
