/*
 * Loads video lists for one channel. Each method sends channel_type as a decimal string,
 * subscribes to the matching ApiService call and reports to a ChannelView callback. No state is
 * kept between calls, so they can run in any order.
 */
package app.remote

import callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import channel.ChannelView
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VideoCategoryInfo
import com.cynovia.theater.m_entity.VideoInfo

class ChannelPresenter : BaseApiPresenter<ChannelView>() {

    /**
     * The page size is fixed at 10. Callers change only page, which is sent as its decimal string,
     * so page 3 sends "3" with limit "10".
     */
    fun loadCustomRecommendations(channelType: Int, page: Int,
                                  notify: ResponseCallback<ChannelView, BaseListInfo<VideoInfo>>) {
        val r = ApiClient.request("App.StreamMain.CustomRecommendations")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        subscribe(getService(ApiService::class.java).getCustomRecommendations(r), notify)
    }

    fun loadFeaturedData(channelType: Int,
                         notify: ResponseCallback<ChannelView, BaseListInfo<VideoInfo>>) {
        val r = ApiClient.request("App.StreamMain.FeaturedData")
            .add("channel_type", channelType.toString())
            .build()
        subscribe(getService(ApiService::class.java).getFeaturedVideos(r), notify)
    }

    /**
     * Unlike the other two methods, this one decodes a list of VideoCategoryInfo rather than
     * VideoInfo.
     */
    fun loadStyleWorks(channelType: Int,
                       notify: ResponseCallback<ChannelView, BaseListInfo<VideoCategoryInfo>>) {
        val r = ApiClient.request("App.HomePage.StyleWorks")
            .add("channel_type", channelType.toString())
            .build()
        subscribe(getService(ApiService::class.java).getSectionContent(r), notify)
    }
}
