/*
 * Issues the video channel page's requests for ad promotions, essential data and paged custom
 * recommendations, scoped by channel type where one is taken. Each of the three sending methods
 * builds a request with ApiClient.builder, obtains an ApiService through createService and passes
 * the call with a VideoChannelPage-typed listener to the inherited enqueue. The methods share no
 * state and can be called in any order.
 */
package app.remote

import app.callback.ResponseCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VideoHomeBannerInfo
import com.cynovia.theater.m_entity.VideoInfo
import app.network.ApiClient
import app.network.ApiService
import app.channel.VideoChannelPage

class ChannelHomeRequests : BaseApiPresenter<VideoChannelPage>() {
    // The request is built but never sent.
    fun fetchComplimentary(channelType: Int, listener: ResponseCallback<VideoChannelPage, BaseListInfo<VideoInfo>>) {
        val request = ApiClient.builder("App.Complimentary.Main").add("channel_type", channelType.toString()).build()
    }

    /**
     * Takes no parameters, so the endpoint name alone selects the promotion list.
     */
    fun fetchAdPromotions(listener: ResponseCallback<VideoChannelPage, BaseListInfo<VideoHomeBannerInfo>>) {
        val request = ApiClient.builder("App.StreamMain.AdPromotion").build()
        val service = createService(ApiService::class.java)
        enqueue(service.getAdPromotionVideos(request), listener)
    }

    fun fetchEssentialData(channelType: Int, listener: ResponseCallback<VideoChannelPage, BaseListInfo<VideoInfo>>) {
        val request = ApiClient.builder("App.StreamMain.EssentialData").add("channel_type", channelType.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getEssentialVideos(request), listener)
    }

    /**
     * The page size is fixed at "10" and the page is sent as given, so loading more means calling
     * again with the next page.
     */
    fun fetchCustomRecommendations(channelType: Int, page: Int, listener: ResponseCallback<VideoChannelPage, BaseListInfo<VideoInfo>>) {
        val request = ApiClient.builder("App.StreamMain.CustomRecommendations")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        val service = createService(ApiService::class.java)
        enqueue(service.getCustomRecommendations(request), listener)
    }
}
