/*
 * Issues the home screen's server calls for a HomeView: banners, reward and gift claims and their
 * status, broadcast messages, login actions and account data. Every method follows one path.
 * ApiClient.request names the endpoint, build produces the parameters, an ApiService method
 * returns the observable, and the inherited subscribe delivers the result or error to notify.
 * Several endpoint names and response types match those in HomeContentPresenter, but here they are
 * bound to HomeView callbacks.
 */
package app.remote

import callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.HomeView
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.GiftInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.HomeChannelInfo
import com.cynovia.theater.m_entity.SignListInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.StatusInfo

class HomePresenter : BaseApiPresenter<HomeView>() {

    /**
     * When the caller leaves positionType out, the request carries position_type "3".
     */
    fun loadLocationPreference(
        positionType: Int = 3,
        notify: ResponseCallback<HomeView, BaseListInfo<HomeBannerInfo>>
    ) {
        val r = ApiClient.request("App.HomePage.LocationPreference")
            .add("position_type", positionType.toString())
            .build()
        subscribe(getService(ApiService::class.java).getLocationPreferenceBanners(r), notify)
    }

    fun claimReward(notify: ResponseCallback<HomeView, StatusInfo>) {
        val r = ApiClient.request("App.Identity.RewardClaim").build()
        subscribe(getService(ApiService::class.java).claimReward(r), notify)
    }

    /**
     * This sends a different request name through the same ApiService method as claimReward, so
     * the reply is decoded as StatusInfo.
     */
    fun loadVersionGift(notify: ResponseCallback<HomeView, StatusInfo>) {
        val r = ApiClient.request("App.Identity.versionGift").build()
        subscribe(getService(ApiService::class.java).claimReward(r), notify)
    }

    fun loadBroadcastMessages(notify: ResponseCallback<HomeView, BaseListInfo<HomeChannelInfo>>) {
        val r = ApiClient.request("App.HomePage.BroadcastMessage").build()
        subscribe(getService(ApiService::class.java).getBroadcastMessages(r), notify)
    }

    fun loadActionLog(notify: ResponseCallback<HomeView, BaseListInfo<SimpleReturn>>) {
        val r = ApiClient.request("App.IdentityLogin.ActionLog").build()
        subscribe(getService(ApiService::class.java).getLoginActionLog(r), notify)
    }

    fun loadActions(notify: ResponseCallback<HomeView, BaseListInfo<SignListInfo>>) {
        val r = ApiClient.request("App.IdentityLogin.Actions").build()
        subscribe(getService(ApiService::class.java).getLoginActions(r), notify)
    }

    /**
     * This shares getRewardCondition with loadRewardCondition, so both endpoints are decoded as
     * GiftInfo. Only the request name sent differs.
     */
    fun loadGiftStatus(notify: ResponseCallback<HomeView, GiftInfo>) {
        val r = ApiClient.request("App.Identity.versionGiftStatus").build()
        subscribe(getService(ApiService::class.java).getRewardCondition(r), notify)
    }

    fun loadRewardCondition(notify: ResponseCallback<HomeView, GiftInfo>) {
        val r = ApiClient.request("App.Identity.RewardCondition").build()
        subscribe(getService(ApiService::class.java).getRewardCondition(r), notify)
    }

    fun loadAccountData(notify: ResponseCallback<HomeView, UserInfo>) {
        val r = ApiClient.request("App.Identity.AccountData").build()
        subscribe(getService(ApiService::class.java).getAccountData(r), notify)
    }
}
