/*
 * Serves the streaming screen's calls for a StreamView: account data, paged custom
 * recommendations, recommendation ad details and lists, and login action logs. Each loading method
 * names an endpoint through ApiClient.request and adds its parameters. It then passes the
 * ApiService observable and the caller's callback to the inherited subscribe, and results and
 * errors come back through that callback.
 */
package app.remote

import callback.ResponseCallback
import androidx.lifecycle.c0_2
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.StreamView
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.KeChengDetailInfo
import com.cynovia.theater.m_entity.SignListInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.VideoInfo

class StreamPresenter : BaseApiPresenter<StreamView>() {

    var loading: c0_2<Boolean> = c0_2()

    //region Account
    fun loadAccountData(notify: ResponseCallback<StreamView, UserInfo>) {
        val r = ApiClient.request("App.Identity.AccountData").build()
        subscribe(getService(ApiService::class.java).getAccountData(r), notify)
    }
    //endregion

    //region Video
    fun loadCustomRecommendations(channelType: Int, page: Int,
                                  notify: ResponseCallback<StreamView, BaseListInfo<VideoInfo>>) {
        // This is the same request as ChannelPresenter.loadCustomRecommendations, with the page
        // size fixed at 10, but the list goes to a StreamView callback.
        val r = ApiClient.request("App.StreamMain.CustomRecommendations")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        subscribe(getService(ApiService::class.java).getCustomRecommendations(r), notify)
    }

    fun buildRecommendAdsRequest(id: String, notify: ResponseCallback<StreamView, VideoInfo>) {
        ApiClient.request("App.Stream.RecommendAdsInfo").add("id", id).build()
        // Only builds the request; notify is never called
    }

    /**
     * It sends the same endpoint and id as buildRecommendAdsRequest, but it subscribes and decodes
     * the reply as KeChengDetailInfo.
     */
    fun loadRecommendAdsDetail(id: String, notify: ResponseCallback<StreamView, KeChengDetailInfo>) {
        val r = ApiClient.request("App.Stream.RecommendAdsInfo").add("id", id).build()
        subscribe(getService(ApiService::class.java).getRecommendAdsInfo(r), notify)
    }

    /**
     * Both ids are sent as given, under recommend_id and ads_id, and the reply is a list of
     * VideoInfo.
     */
    fun loadRecommendList(recommendId: String, adsId: String, notify: ResponseCallback<StreamView, BaseListInfo<VideoInfo>>) {
        val r = ApiClient.request("App.Stream.RecommendList")
            .add("recommend_id", recommendId)
            .add("ads_id", adsId)
            .build()
        subscribe(getService(ApiService::class.java).getRecommendedVideos(r), notify)
    }
    //endregion

    //region Misc
    fun loadActionLog(notify: ResponseCallback<StreamView, BaseListInfo<SimpleReturn>>) {
        val r = ApiClient.request("App.IdentityLogin.ActionLog").build()
        subscribe(getService(ApiService::class.java).getLoginActionLog(r), notify)
    }

    fun loadActions(notify: ResponseCallback<StreamView, BaseListInfo<SignListInfo>>) {
        val r = ApiClient.request("App.IdentityLogin.Actions").build()
        subscribe(getService(ApiService::class.java).getLoginActions(r), notify)
    }
    //endregion
}
