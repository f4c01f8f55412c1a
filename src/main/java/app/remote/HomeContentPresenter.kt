/*
 * Fetches home screen content for a HomeContentView: broadcast messages, login action lists,
 * account data and location banners. Each method builds a request named for its endpoint and adds
 * parameters only where the method takes them. It then passes the ApiService observable and the
 * caller's callback to the inherited subscribe. No state is kept, so the calls may be made in any
 * order.
 */
package app.remote

import callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.HomeContentView
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.HomeChannelInfo
import com.cynovia.theater.m_entity.SignListInfo
import com.cynovia.theater.m_entity.SimpleReturn

class HomeContentPresenter : BaseApiPresenter<HomeContentView>() {

    fun loadBroadcastMessages(notify: ResponseCallback<HomeContentView, BaseListInfo<HomeChannelInfo>>) {
        val r = ApiClient.request("App.HomePage.BroadcastMessage").build()
        subscribe(getService(ApiService::class.java).getBroadcastMessages(r), notify)
    }

    fun loadActionLog(notify: ResponseCallback<HomeContentView, BaseListInfo<SimpleReturn>>) {
        val r = ApiClient.request("App.IdentityLogin.ActionLog").build()
        subscribe(getService(ApiService::class.java).getLoginActionLog(r), notify)
    }

    fun loadActions(notify: ResponseCallback<HomeContentView, BaseListInfo<SignListInfo>>) {
        val r = ApiClient.request("App.IdentityLogin.Actions").build()
        subscribe(getService(ApiService::class.java).getLoginActions(r), notify)
    }

    fun loadAccountData(notify: ResponseCallback<HomeContentView, UserInfo>) {
        val r = ApiClient.request("App.Identity.AccountData").build()
        subscribe(getService(ApiService::class.java).getAccountData(r), notify)
    }

    /**
     * positionType defaults to 3 and is sent as its decimal string. A call that leaves it out
     * therefore sends position_type "3", and a call with 5 sends "5".
     */
    fun loadLocationPreference(positionType: Int = 3,
                               notify: ResponseCallback<HomeContentView, BaseListInfo<HomeBannerInfo>>) {
        val r = ApiClient.request("App.HomePage.LocationPreference")
            .add("position_type", positionType.toString())
            .build()
        subscribe(getService(ApiService::class.java).getLocationPreferenceBanners(r), notify)
    }
}
