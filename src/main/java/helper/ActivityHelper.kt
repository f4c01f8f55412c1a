/*
 * Tracks the most recently resumed activity through lifecycle callbacks, which take effect only
 * after they are registered with the Application.
 */
package helper

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the screen the user is on. */
object ActivityHelper {
    var currentActivity: Activity? = null
        private set

    fun attach(activity: Activity) {
        currentActivity = activity
    }

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = attach(activity)

        override fun onActivityDestroyed(activity: Activity) {
            // Clearing only on identity keeps a newer screen: if A resumes, then B, and A is then
            // destroyed, B stays current.
            if (currentActivity === activity) currentActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
