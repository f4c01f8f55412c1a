package com.cynovia.theater

import android.os.Looper
import app.network.ApiClient
import app.remote.AuthRepository
import app.storage.AppConstants
import app.storage.UserInfoStore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer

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
