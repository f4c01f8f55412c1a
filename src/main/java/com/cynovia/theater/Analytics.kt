package com.cynovia.theater

import android.util.Log

/** The app's usage events; no analytics service is part of this build, so they go to the log. */
class Analytics {
    fun logEvent(name: String) {
        Log.d("Analytics", "event $name")
    }

    fun logClick(name: String) {
        Log.d("Analytics", "click $name")
    }
}
