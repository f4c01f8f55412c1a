// Stand-in for FirebaseUI's AuthUI (com.firebaseui:firebase-ui-auth can't be resolved here): signs
// out of the Firebase Auth stand-in.
package com.firebase.ui.auth

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    fun signOut(context: Context): Task<Void?> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    companion object {
        @JvmStatic
        fun getInstance() = AuthUI()
    }
}
