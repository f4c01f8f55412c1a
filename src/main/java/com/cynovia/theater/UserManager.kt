package com.cynovia.theater

import app.remote.RemoteDataSource
import app.storage.UserInfoStore

/** Keeps the stored account in step with the server. */
class UserManager {
    /** Reads the account again (App.Identity.AccountData) into UserInfoStore. */
    fun refresh() {
        RemoteDataSource<Any>().fetchAccountData { UserInfoStore.saveUserInfo(it) }
    }
}
