/*
 * Reads the app's name and version from resources and the package manager.
 */
package app.info

import android.content.Context
import com.cynovia.theater.R

object AppInfo {
    fun getAppName(context: Context): String = context.getString(R.string.app_name)

    /**
     * A null versionName becomes "".
     */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * Returns "android" whatever the context.
     */
    fun platform(context: Context): String = "android"
}
