/*
 * Serves the search screen with a paged keyword search and three lists that take no parameters:
 * hot search names, popular discoveries and rated videos. Each method builds a named request and
 * adds fixed or caller values as strings. It then hands the ApiService call with notify, typed to
 * MVideoSearchActivity, to queueCall.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VideoInfo
import com.cynovia.theater.m_ui.m_search.MVideoSearchActivity

class VideoSearchPresenter : BaseApiPresenter<MVideoSearchActivity>() {

    /**
     * 搜索视频
     */
    fun searchVideos(
        keyword: String, page: Int,
        notify: ResponseCallback<MVideoSearchActivity, BaseListInfo<VideoInfo>>
    ) {
        // Page size is fixed at 20, and the keyword is added as given, including an empty string.
        val args = ApiClient.factory.newRequest("App.Stream.Tests")
            .add("keyword", keyword)
            .add("page", "$page").add("limit", "20")
        queueCall(service(ApiService::class.java).getVideoTests(args.build()), notify)
    }


    /**
     * 加载热搜视频名称
     */
    fun loadHotSearchVideos(
        notify: ResponseCallback<MVideoSearchActivity, BaseListInfo<VideoInfo>>
    ) {
        val args = ApiClient.factory.newRequest("App.Stream.HotSearchVideoName")
        queueCall(service(ApiService::class.java).getHotSearchVideos(args.build()), notify)
    }

    /**
     * 加载大家都在看
     */

    fun loadPopularVideos(
        notify: ResponseCallback<MVideoSearchActivity, BaseListInfo<VideoInfo>>
    ) {
        val args = ApiClient.factory.newRequest("App.Stream.PopularDiscoveries")
        queueCall(service(ApiService::class.java).getPopularDiscoveries(args.build()), notify)
    }

    /**
     * 加载评分榜视频
     */

    fun loadRatedVideos(
        notify: ResponseCallback<MVideoSearchActivity, BaseListInfo<VideoInfo>>
    ) {
        // All three values are fixed (sort_type "2", channel_type "0" and limit "20"), so this
        // list never depends on caller input.
        val args =
            ApiClient.factory.newRequest("App.Stream.Ratings").add("sort_type", "2")
                .add("channel_type", "0").add("limit", "20")
        queueCall(service(ApiService::class.java).getVideoRatings(args.build()), notify)
    }


}
