package com.cynovia.theater

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MineBinding
import app.video.pay.MineFragment
import com.cynovia.theater.m_ui.m_launch.LaunchActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import app.network.ApiClient
import app.remote.AuthRepository
import app.storage.AppConstants
import app.storage.UserInfoStore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer

/** Runs the main looper (frames included) until [done] or the timeout; the io thread may still be working. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Scrolls [view] onto the screen and touches it as a finger does: down and up at its centre, sent to its window. */
fun tap(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    check(y < view.rootView.height) { "off the screen" }
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The rows of a list once it has [count] of them laid out. */
fun rows(list: RecyclerView, count: Int): List<View> {
    idleUntil { list.childCount == count }
    return (0 until count).map { list.getChildAt(it) }
}

/** Starts the content server stand-in on loopback and points the app at it, nobody signed in. */
fun contentServer(): ContentServer = ContentServer().also {
    ApiClient.scheme = "http"
    AppConstants.DOMAIN = "127.0.0.1:${it.port}"
    FirebaseAuth.getInstance().signOut()
}

/** Signs uid in to the sign-in stand-in and stores the server's account for it, as the account tab does. */
fun signIn(uid: String): UserInfo {
    FirebaseAuth.getInstance().currentUser = FirebaseUser(uid)
    var user: UserInfo? = null
    AuthRepository<Any>().loginWithFirebase("device", "0", uid) { _, account -> user = account }
    idleUntil { user != null }
    UserInfoStore.saveUserInfo(user!!)
    return user!!
}

/** Starts the app as the launcher does (on a device with an ANDROID_ID) and waits for the account tab. */
fun launchApp(): Pair<ActivityController<LaunchActivity>, MineBinding> {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    val controller = Robolectric.buildActivity(LaunchActivity::class.java).setup()
    var tab: MineFragment? = null
    idleUntil {
        tab = controller.get().supportFragmentManager.findFragmentById(R.id.launchContent) as MineFragment?
        tab?.isResumed == true
    }
    return controller to tab!!.binding
}
