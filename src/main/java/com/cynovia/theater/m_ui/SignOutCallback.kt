/*
 * Confirm handler for the sign-out dialog. It signs out through FirebaseUI, then hides the account
 * rows on the settings screen and signs out of FirebaseAuth. It then asks the presenter to suspend
 * the account, and that response resets the shared user LiveData and the stored user info. Cancel
 * does nothing.
 */
package com.cynovia.theater.m_ui

import android.view.View

import app.callback.ResponseCallback

import listener.ConfirmListener

import app.storage.UserInfoStore

import com.firebase.ui.auth.AuthUI
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.cynovia.theater.MyApplication
import com.cynovia.theater.UserInfo

class SignOutCallback(private val activity: MSettingActivity) : ConfirmListener {

    override fun onConfirm() {
        AuthUI.getInstance().signOut(activity).addOnCompleteListener { task ->
            onSignOutComplete(activity, task)
        }
    }

    override fun onCancel() {
    }

    /**
     * The task is not inspected, so these steps run whether or not the AuthUI sign-out succeeded.
     */
    private fun onSignOutComplete(activity: MSettingActivity, task: Task<Void?>) {
        // 更新 UI 可见性
        activity.dataBinding.apply {
            settingLogout.visibility = View.GONE
            settingSignOut.visibility = View.GONE
            settingAccount.visibility = View.GONE
            settingUserInfo.visibility = View.GONE
            settingUserInfoIcon.visibility = View.GONE
            settingAccountIcon.visibility = View.GONE
            settingRecord.visibility = View.GONE
        }

        FirebaseAuth.getInstance().signOut()
        activity.presenter.suspendAccount(ResponseCallback { activity, info ->
            clearUserData(activity, info)
        })
    }

    private fun clearUserData(activity: MSettingActivity, accountInfo: UserInfo) {
        // postValue can be called from any thread. It resets the user to an empty UserInfo and
        // flags the bookshelf for refresh.
        MyApplication.instance().appViewModel().userInfo.postValue(UserInfo())
        MyApplication.instance().appViewModel().isRefreshBookShelf.postValue(true)

        UserInfoStore.clearUserInfo()
        // Posted after clearing storage. LiveData may merge back-to-back posts, so observers may
        // only see this later value.
        MyApplication.instance().appViewModel().userInfo.postValue(UserInfoStore.getUserInfo())
    }
}
