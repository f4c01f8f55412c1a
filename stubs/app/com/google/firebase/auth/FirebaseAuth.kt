// Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served): one signed-in user
// or none, held in memory. A test signs a user in by setting currentUser.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val auth = FirebaseAuth()

        @JvmStatic
        fun getInstance() = auth
    }
}

class FirebaseUser(val uid: String) {
    /** The ID token that the content server is handed with the uid. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("id-$uid"))
}

class GetTokenResult(val token: String?)
