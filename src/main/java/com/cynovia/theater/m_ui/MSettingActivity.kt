/*
 * Settings screen that binds each row's click to an action: local logout, a sign-out confirmation
 * dialog, web pages for about and privacy, clearing the image disk cache, and the account and
 * user-info screens. initData shows or hides the account-related rows depending on whether a
 * stored user id exists. onResume refreshes the cache-size label each time the screen returns. The
 * confirmed sign-out path runs in SignOutCallback, which reaches back into this activity's
 * dataBinding and presenter.
 */
package com.cynovia.theater.m_ui

import utils.CacheUtils
import utils.EventTracker

import dialog.DialogUtils

import app.remote.AccountPresenter

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import app.storage.UserInfoStore

import databinding.SettingBinding

import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import com.cynovia.theater.WebActivity
import com.cynovia.theater.m_entity.TextItem
import com.cynovia.theater.m_entity.TextItemClickListener
import com.cynovia.theater.m_ui.m_launch.LaunchActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.info.AppInfo

class MSettingActivity: NovelBaseActivity<AccountPresenter<MSettingActivity>, SettingBinding>(R.layout.setting_activity) {

    /**
     * Dismisses any open progress dialog first. Items with a null or empty tag stop there.
     * Otherwise the tag and value are saved through EventTracker and the app restarts at
     * LaunchActivity.
     */
    val itemClickListener = object : TextItemClickListener {
        override fun click(item: TextItem) {
            progressDialog?.dismiss()
            if (item.tag.isNullOrEmpty()) {
                return
            }
            EventTracker.save(getActivity(), item.tag, item.value)
            val intent = Intent(getActivity(), LaunchActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity already in the task, so
            // LaunchActivity becomes the new root and back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            getActivity().startActivity(intent)
        }
    }

    /**
     * Only signs out of FirebaseAuth and clears stored user info before closing. Unlike the dialog
     * path, it neither calls the presenter nor hides any rows.
     */
    private fun handleLogout(view: View) {
        FirebaseAuth.getInstance().signOut()
        UserInfoStore.clearUserInfo()
        finish()
    }

    private fun showSignOutDialog(view: View) {
        DialogUtils.show(this, SignOutCallback(this))
    }

    private fun openAboutPage(view: View) {
        WebActivity.start(this, getString(R.string.about_us),
            "https://www.portal.example/?s=App.Terrain.Main&company=ExampleCo&name=" + AppInfo.getAppName(this) + "&lang_type=" + MyApplication.instance().localizedContext().getString(R.string.key_chinese))
    }

    private fun clearCache(view: View) {
        // Glide's clearDiskCache must run off the main thread, so it is launched in a coroutine.
        // The label and toast update is then posted back to the UI thread.
        GlobalScope.launch {
            Glide.get(MyApplication.instance()).clearDiskCache()
            getActivity()?.runOnUiThread { showCacheClearedToast() }
        }
    }

    private fun openProtocolPage(view: View) {
        //隐私协议
        WebActivity.start(this, getString(R.string.setting_privacy_policy),
            "https://www.portal.example/?s=App.Protection.Protocol&company=ExampleCo&name=" + AppInfo.getAppName(this) + "&lang_type=" + MyApplication.instance().localizedContext().getString(R.string.key_chinese))
    }

    private fun openAccountPage(view: View) {
        startActivity(Intent(this, MAccountActivity::class.java))
    }

    private fun openUserInfoPage(view: View) {
        startActivity(Intent(this, MUserInfoActivity::class.java))
    }

    fun updateCacheSize() {
        // Called from onResume, so the label reflects a cache that changed while another screen
        // was open.
        dataBinding.settingCacheSize.text = CacheUtils.getCacheSize(getActivity())
    }

    private fun showCacheClearedToast() {
        // The label is set to a fixed value rather than recomputed through CacheUtils after
        // clearing.
        dataBinding.settingCacheSize.text = "0kb"
        // The toast uses the application context, so it does not hold a reference to this
        // activity.
        Toast.makeText(MyApplication.instance()
            , getString(R.string.clean_up_completed)
            , Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    override fun initState(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
        dataBinding.settingLogout.setOnClickListener { handleLogout(it) }
        dataBinding.settingSignOut.setOnClickListener { showSignOutDialog(it) }
        dataBinding.settingAbout.setOnClickListener { openAboutPage(it) }
        dataBinding.settingClearCache.setOnClickListener { clearCache(it) }
        dataBinding.settingPrivacyPolicy.setOnClickListener { openProtocolPage(it) }
        dataBinding.settingAccount.setOnClickListener { openAccountPage(it) }
        dataBinding.settingUserInfo.setOnClickListener { openUserInfoPage(it) }
    }

    override fun initData() {
        val userInfo = UserInfoStore.getUserInfo()
        // An empty id is treated as signed out. The record, user-info and account rows and their
        // icons are hidden; any other id shows all five.
        if (userInfo.id == "") {
            dataBinding.settingRecord.visibility = View.GONE
            dataBinding.settingUserInfo.visibility = View.GONE
            dataBinding.settingAccount.visibility = View.GONE
            dataBinding.settingUserInfoIcon.visibility = View.GONE
            dataBinding.settingAccountIcon.visibility = View.GONE
        } else {
            dataBinding.settingRecord.visibility = View.VISIBLE
            dataBinding.settingUserInfo.visibility = View.VISIBLE
            dataBinding.settingAccount.visibility = View.VISIBLE
            dataBinding.settingUserInfoIcon.visibility = View.VISIBLE
            dataBinding.settingAccountIcon.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        setTitleText(getString(R.string.setting))
    }
    override fun onResume() {
        super.onResume()
        updateCacheSize()
    }
}
