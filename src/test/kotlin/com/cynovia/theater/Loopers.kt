package com.cynovia.theater

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] or the timeout (the io thread may still be working). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
