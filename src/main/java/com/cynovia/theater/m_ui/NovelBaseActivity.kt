/*
 * Serves as the common base for the app's screens on top of BindingActivity. Each instance is
 * tracked in the application's activity list from onCreate to onDestroy. It shows and hides one
 * reused progress dialog and fills the shared title bar views. Timed dismissals run as coroutines
 * in a MainScope owned by the activity: dismissing the dialog cancels that scope's children, and
 * onDestroy cancels the scope itself. The title bar helpers look views up by fixed ids and do
 * nothing when the layout lacks them.
 */
package com.cynovia.theater.m_ui

import app.storage.UserInfoStore
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import binding.BaseBinding
import com.android.baselib.ui.base.BindingActivity
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import dialog.ProgressDialog
import helper.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.BasePresenter

 abstract class NovelBaseActivity<P : BasePresenter<*>, T : BaseBinding>(layout: Int) : BindingActivity<P, T>(layout) {

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Runs as soon as the base context is attached, before onCreate, so ActivityHelper
        // receives this activity early.
        ActivityHelper.attach(this)
    }

    /**
     * Stays null until the first show creates it, and is then reused.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Runs on the main thread; once onDestroy cancels it, new launches in it no longer run.
     */
    val scope = MainScope()

    /**
     * Shows the progress dialog and dismisses it after [waitTimes] milliseconds.
     */
    fun showProgressDialog(waitTimes: Long) {
        showProgressDialog()

        // Waits waitTimes ms, then dismisses. That dismissal cancels this scope's jobs, this one too.
        scope.launch {
            withContext(Dispatchers.Main) {
                delay(waitTimes)
            }
            dismissProgressDialog()
        }
    }

    fun showProgressDialog() {
        // No dialog is shown when there is no current activity or it is finishing.
        val activity = getCurrentActivity() ?: return
        if (activity.isFinishing) return
        val progressDialog = this.progressDialog
        if (progressDialog != null) {
            progressDialog.show()
        } else {
            // Create may return null; the field then stays null and the next call tries again.
            val dialog = ProgressDialog.create(this)
            this.progressDialog = dialog
            dialog?.showWithMessage("")
        }
    }

    fun showLoading() = showProgressDialog()

    fun showLoadingDialog() = showProgressDialog()

    fun hideLoading() = dismissProgressDialog()

    fun hideLoadingDialog() = dismissProgressDialog()

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        // Cancelling the scope's jobs also stops a timed dismissal that is still waiting.
        scope.coroutineContext.cancelChildren()
    }

    fun setImageResourceById(id: Int, drawableId: Int) {
        val iv = findViewById<ImageView>(id)
        iv?.setImageResource(drawableId)
    }

    fun setTextColorRes(view: TextView, colorResId: Int) {
        // The default of -1 keeps the view's current color, so only a real resource id changes it.
        if (colorResId > -1) {
            view.setTextColor(resources.getColor(colorResId))
        }
    }

    fun setTextWithColor(id: Int, text: String, colorResId: Int) {
        val v = findViewById<TextView>(id)
        if (v != null) {
            v.text = text
            setTextColorRes(v, colorResId)
        }
    }

    fun setTitleText(text: String, colorResId: Int = -1) {
        setTextWithColor(R.id.itemTopTitle, text, colorResId)
    }

    /** The title shows in the title bar. */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // The title string is also written into the itemTopTitle view, with its color left
        // unchanged.
        setTitleText(title.toString())
    }

    fun setSubtitle(text: String) = setTopRightText(text)

    fun setRightClickListener(clickListener: View.OnClickListener) = setTopRightClick(clickListener)

    /**
     * Read from the runtime class, so each subclass gets its own name.
     */
    val TAG: String get() = javaClass.simpleName

    fun setTopRightText(text: String, colorResId: Int = -1) {
        setTextWithColor(R.id.itemTopRight, text, colorResId)
    }

    fun setTopRightImage(drawableId: Int) {
        setImageResourceById(R.id.imageTopRight, drawableId)
    }

    /**
     * 设置右侧背景点击
     */
    fun setTopRightClick(clickListener: View.OnClickListener) {
        val v = findViewById<View>(R.id.itemTopRight)
        v?.setOnClickListener(clickListener)
    }

    fun setTopRightImageClick(clickListener: View.OnClickListener) {
        val v = findViewById<View>(R.id.imageTopRight)
        v?.setOnClickListener(clickListener)
    }

    fun setTopBackImage(drawableId: Int) {
        setImageResourceById(R.id.itemTopBack, drawableId)
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        super.initView(savedInstanceState, view)

        // Activity offers this registration method only on API 29 and above, so older devices skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            registerActivityLifecycleCallbacks(ActivityHelper.lifecycleCallbacks)
        }

        // Only layouts that contain an itemTopBack view close the screen when it is tapped.
        findViewById<View>(R.id.itemTopBack)?.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.instance().activityList.add(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any job still running in scope, including a waiting timed dismissal, so none
        // touches the dialog after destruction.
        scope.cancel()
        MyApplication.instance().activityList.remove(this)
    }

    fun startLoginActivity(){
        // Nothing starts when getCurrentActivity returns null.
        this.getCurrentActivity()?.let {
            startActivity(Intent(it, MLoginActivity::class.java))
        }
    }

    fun isLoggedIn(): Boolean = UserInfoStore.isLoggedIn()
}
