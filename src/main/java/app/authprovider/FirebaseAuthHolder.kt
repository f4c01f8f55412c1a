/*
 * Reads the user signed in to Firebase Auth, null when nobody is.
 */
package app.authprovider

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/** The Firebase sign-in. */
object FirebaseAuthHolder {
    fun currentUser(): FirebaseUser? = FirebaseAuth.getInstance().currentUser
}
