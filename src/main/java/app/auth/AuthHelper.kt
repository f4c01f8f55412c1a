package app.auth

import app.authprovider.FirebaseAuthHolder

object AuthHelper {
    /** The sign-in that decides who is signed in. */
    fun auth(provider: FirebaseAuthHolder) = provider
}
