/*
 * Groups the home page's requests for account data, sign-in actions and their log, broadcast
 * messages and banners for one placement. Each method builds a request with ApiClient.builder,
 * creates an ApiService through createService and passes the call with a ResponseCallback typed to
 * HomePage to the inherited enqueue. Only the banner request carries a parameter; the rest send
 * the endpoint name alone. The methods keep no state and do not depend on each other.
 */
package app.remote

import app.callback.ResponseCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.HomeChannelInfo
import com.cynovia.theater.m_entity.SignListInfo
import com.cynovia.theater.m_entity.SimpleReturn
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.HomePage

class HomePageRequests2 : BaseApiPresenter<HomePage>() {

    fun fetchAccountData(listener: ResponseCallback<HomePage, UserInfo>) {
        val request = ApiClient.builder("App.Identity.AccountData").build()
        val service = createService(ApiService::class.java)
        enqueue(service.getAccountData(request), listener)
    }

    fun fetchSignActions(listener: ResponseCallback<HomePage, BaseListInfo<SignListInfo>>) {
        val request = ApiClient.builder("App.IdentityLogin.Actions").build()
        val service = createService(ApiService::class.java)
        enqueue(service.getLoginActions(request), listener)
    }

    fun fetchActionLog(listener: ResponseCallback<HomePage, BaseListInfo<SimpleReturn>>) {
        val request = ApiClient.builder("App.IdentityLogin.ActionLog").build()
        val service = createService(ApiService::class.java)
        enqueue(service.getLoginActionLog(request), listener)
    }

    fun fetchBroadcastMessages(listener: ResponseCallback<HomePage, BaseListInfo<HomeChannelInfo>>) {
        val request = ApiClient.builder("App.HomePage.BroadcastMessage").build()
        val service = createService(ApiService::class.java)
        enqueue(service.getBroadcastMessages(request), listener)
    }

    /**
     * position_type defaults to 3 here, while StreamMainRequests uses 5 and VideoPlayerRequests 6
     * for the same endpoint; because listener follows the defaulted index, a caller relying on the
     * default must pass listener by name.
     */
    fun fetchHomeBanners(
        index: Int = 3, listener: ResponseCallback<HomePage, BaseListInfo<HomeBannerInfo>>) {
        val request = ApiClient.builder("App.HomePage.LocationPreference").add("position_type", index.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getLocationPreferenceBanners(request), listener)
    }
}
