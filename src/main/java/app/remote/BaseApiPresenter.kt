/*
 * Serves as the base for the repositories. It sends plain request calls through a subscription
 * whose error path ends in onRequestError, which maps ErrorInfo codes to app-wide reactions:
 * opening the login screen, signing out and clearing the stored user, posting messages to the
 * application's view model, or showing the global error dialog. Codes that return early skip the
 * final stack trace. Code 402, unlisted codes and throwables that are not ErrorInfo all end with
 * printStackTrace.
 */
package app.remote

import android.content.Context
import android.content.Intent
import android.util.Log
import app.base.BasePresenter
import app.util.AppUtils
import app.util.ErrorInfo
import com.google.firebase.auth.FirebaseAuth
import com.cynovia.theater.MyApplication
import com.cynovia.theater.m_ui.MLoginActivity
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import app.storage.UserInfoStore

open class BaseApiPresenter<T> : BasePresenter<T>() {

    /**
     * A plain request has no view, so onRequestError receives null as its view argument.
     */
    override fun <R> request(observable: Observable<R>?, consumer: Consumer<R>?) {
        subscribeWithErrorHandler(observable, consumer, { e -> onRequestError(null, e) })
    }

    /**
     * This method is open so subclasses can change how the subscription is made. A null observable
     * means nothing subscribes and neither callback runs.
     */
    open fun <R> subscribeWithErrorHandler(
        observable: Observable<R>?,
        consumer: Consumer<R>?,
        onError: Consumer<Throwable>
    ) {
        observable?.subscribe(consumer, onError)
    }

    override fun onRequestError(o: T?, error: Throwable) {
        if (error is ErrorInfo) {
            val code = error.code
            val msg = error.message
            Log.d("test", "error=$error code=$code, $msg")
            when (error.code) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an
                // activity, starts the login screen.
                401 -> {
                    val context: Context = MyApplication.getInstance()
                    val intent = Intent(context, MLoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    return
                }
                // Signs out of Firebase and clears the locally stored user info, but does not open
                // the login screen.
                403 -> {
                    FirebaseAuth.getInstance().signOut()
                    UserInfoStore.clearUserInfo()
                    return
                }
                400 -> {
                    AppUtils.logMessage("${error.code} ${error.message}")
                    MyApplication.getInstance().getAppViewModel().errorMessage.postValue(error.message)
                    return
                }
                // Codes 420 and 421 are treated the same way: the error is logged and its message
                // is shown in the global error dialog.
                420 -> {
                    AppUtils.logMessage("${error.code} ${error.message}")
                    MyApplication.getErrorDialog().showMessage(error.message)
                    return
                }
                421 -> {
                    AppUtils.logMessage("${error.code} ${error.message}")
                    MyApplication.getErrorDialog().showMessage(error.message)
                    return
                }
                // Only a flag is posted here, and the error message is not shown.
                404 -> {
                    MyApplication.getInstance().getAppViewModel().orderVerifyFailed.postValue(true)
                    return
                }
                // Unlike the other cases, this branch has no return, so after posting the message
                // it falls through to printStackTrace, as the else branch does.
                402 -> {
                    AppUtils.logMessage("${error.code} ${error.message}")
                    MyApplication.getInstance().getAppViewModel().otherErrorMessage.postValue(error.message)
                }
                else -> {
                    MyApplication.getInstance().getAppViewModel().otherErrorMessage.postValue(error.message)
                }
            }
        }
        // Reached for errors that are not ErrorInfo, for 402 and for any unlisted code.
        error.printStackTrace()
    }
}
