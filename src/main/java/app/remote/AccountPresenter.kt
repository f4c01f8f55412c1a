/*
 * Sends account calls to the server. Each method names an endpoint with ApiClient.request, adds
 * string parameters and builds them, then passes the matching ApiService observable to the
 * inherited subscribe, which reports the result to the given ResponseCallback. The generic T is
 * the view type those callbacks receive. saveStorageCredentials is the one method that subscribes
 * by itself, on the Android main thread, because it has to feed a second callback on failure.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.ImageUrlInfo
import app.util.ErrorInfo
import app.upload.AvatarUpload
import app.info.AppInfo
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountPresenter<T> : BaseApiPresenter<T>() {

    /**
     * Both arguments are sent exactly as given: field under "field" and value under "value".
     */
    fun updateUserInfo(field: String, value: String, notify: ResponseCallback<T, UserInfo>) {
        val params = ApiClient.request("App.Identity.UpdateInfo")
            .add("field", field)
            .add("value", value)
            .build()
        subscribe(getService(ApiService::class.java).getUpdateInfo(params), notify)
    }

    fun saveStorageCredentials(deviceId: String, sysId: String, uid: String, idToken: String,
                                notify: ResponseCallback<T, UserInfo>, onError: ResponseCallback<T, ErrorInfo>) {
        // The identity token goes out under the parameter name token, and the other three ids keep
        // their own names.
        val params = ApiClient.request("App.Access.Storage")
            .add("deviceId", deviceId)
            .add("sysId", sysId)
            .add("uid", uid)
            .add("token", idToken)
            .build()
        // A refusal goes to onError as well as to the usual error handling.
        @Suppress("UNCHECKED_CAST")
        getService(ApiService::class.java).getStorageInfo(params).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { notify.accept(view as T, it) }, { onRequestError(view, it); if (it is ErrorInfo) onError.accept(view as T, it) })
    }

    fun suspendAccount(notify: ResponseCallback<T, UserInfo>) {
        val params = ApiClient.request("App.Identity.Suspend").build()
        subscribe(getService(ApiService::class.java).getUserSuspend(params), notify)
    }

    /**
     * The app name comes from the string resource and the version code becomes a string through
     * the template. The part and sign are passed through unchanged.
     */
    fun uploadAvatar(field: AvatarUpload.Part, sign: String, notify: ResponseCallback<T, ImageUrlInfo>) {
        subscribe(getService(ApiService::class.java).uploadSubmitWithChannel(
            "App.Geton.Submit",
            MyApplication.getInstance().getAppContext().getString(R.string.app_name),
            "${MyApplication.getInstance().let { app -> AppInfo.getVersionCode(app) }}",
            "google", "android", field, "avatar", sign
        ), notify)
    }
}
