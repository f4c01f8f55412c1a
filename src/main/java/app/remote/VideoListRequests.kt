/*
 * Loads video lists for MReBoActivity: a paged recommendation feed and a trending list. Each is
 * keyed by channel type and executed with the caller's callback.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VideoInfo
import com.cynovia.theater.m_ui.MReBoActivity

class VideoListRequests : BaseApiPresenter<MReBoActivity> (){
    /**
     * Video List
     */
    fun loadRecommendedVideos(channelType: Int, page: Int, notify: ResponseCallback<MReBoActivity, BaseListInfo<VideoInfo>>) {
        // limit is fixed at "12", so channelType 1 and page 2 send channel_type="1", page="2" and
        // limit="12".
        val requestParams = ApiClient.newRequest("App.StreamMain.CustomRecommendations")
                .add("channel_type", channelType.toString())
                .add("page", page.toString())
                .add("limit", "12")
                .build()
        execute(service(ApiService::class.java).h(requestParams), notify)

    }

    /**
     * 热门推荐视频列表
     */
    fun loadTrendingVideos(channelType: Int, notify: ResponseCallback<MReBoActivity, BaseListInfo<VideoInfo>>) {
        // Sends only channel_type, with no page or limit, so this list is not paged from the
        // client.
        val requestParams = ApiClient.newRequest("App.StreamMain.Trending")
                .add("channel_type", channelType.toString())
                .build()
        execute(service(ApiService::class.java).m1(requestParams), notify)
    }


}
