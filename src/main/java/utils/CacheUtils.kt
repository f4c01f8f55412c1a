package utils

import android.content.Context
import java.util.Locale

object CacheUtils {
    /** The size of the app's cache folder, e.g. "12kb" or "3.4MB". */
    fun getCacheSize(context: Context): String {
        val kb = context.cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() } / 1024.0
        return if (kb < 1024) "${kb.toLong()}kb" else String.format(Locale.US, "%.1fMB", kb / 1024)
    }
}
