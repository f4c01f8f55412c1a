package com.cynovia.theater

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** App-wide state that screens observe: server error messages, order verification, the user. */
class AppViewModel : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val otherErrorMessage = MutableLiveData<String>()
    val orderVerifyFailed = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<UserInfo>()
    val isRefreshBookShelf = MutableLiveData<Boolean>()
    val showProgressDialog = MutableLiveData<Boolean>()
}
