/*
 * Builds identity and home-page requests. Each method names a server action through
 * ApiClient.requestBuilder, adds string parameters, gets the matching ApiService call from
 * getService and passes it to the inherited requestWithView together with a BiConsumer, which
 * receives the view of type T along with the result. loginWithFirebase adds an asynchronous step
 * first: its request is sent only after Firebase returns a refreshed ID token.
 */
package app.remote

import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.google.firebase.auth.FirebaseAuth
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.EmailInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.MsgInfo
import io.reactivex.functions.BiConsumer

/**
 * 身份及首页相关接口请求
 */
class AuthRepository<T> : BaseApiPresenter<T>() {

    fun fetchResponseCounter(notify: BiConsumer<T, MsgInfo>) {
        val params = ApiClient.requestBuilder("App.Identity.ResponseCounter").build()
        requestWithView(
            getService(ApiService::class.java).getResponseCounter(params),
            notify
        )
    }

    fun fetchUserAccount(notify: BiConsumer<T, UserInfo>) {
        val params = ApiClient.requestBuilder("App.Identity.AccountData").build()
        requestWithView(
            getService(ApiService::class.java).getAccountData(params),
            notify
        )
    }

    /**
     * positionType is sent as text, so the default gives position_type=1;
     * RemoteDataSource.fetchHomeBannerList calls the same LocationPreference action with a default
     * of 4.
     */
    fun fetchLocationBanners(
        positionType: Int = 1,
        notify: BiConsumer<T, BaseListInfo<HomeBannerInfo>>
    ) {
        val params = ApiClient.requestBuilder("App.HomePage.LocationPreference")
            .add("position_type", "$positionType")
            .build()
        requestWithView(
            getService(ApiService::class.java).getProvincePopularRecommendation(params),
            notify
        )
    }

    fun fetchMailNotification(notify: BiConsumer<T, EmailInfo>) {
        val params = ApiClient.requestBuilder("App.HomePage.MailNotification").build()
        requestWithView(
            getService(ApiService::class.java).getHomePageMailNotification(params),
            notify
        )
    }

    /**
     * 获取Firebase令牌并提交到服务器认证登录
     */
    fun loginWithFirebase(
        deviceId: String,
        sysId: String,
        uid: String,
        notify: BiConsumer<T, UserInfo>
    ) {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        // With no signed-in Firebase user, nothing is requested and notify is never called.
        if (currentUser != null) {
            // Passing true forces Firebase to fetch a fresh token instead of reusing a cached one.
            val tokenTask = currentUser.getIdToken(true)
            // The listener runs later, so this method returns before the server request is built.
            // Both the success path and the failure path are handled inside the listener.
            tokenTask?.addOnCompleteListener {
                if (it.isSuccessful) {
                    val token = it.result.token
                    val params = ApiClient.requestBuilder("App.Access.Storage")
                        .add("deviceId", deviceId)
                        .add("sysId", sysId)
                        .add("uid", uid)
                        .add("token",  "$token")
                        .build()
                    // The storage request goes out only on the success path, so notify never fires
                    // when the token fetch fails.
                    requestWithView(
                        getService(ApiService::class.java).getStorageInfo(params),
                        notify
                    )
                } else {
                    //获取令牌失败时退出登录
                    FirebaseAuth.getInstance().signOut()
                }
            }
        }
    }
}
