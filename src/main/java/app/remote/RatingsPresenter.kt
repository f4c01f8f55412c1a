/*
 * Requests a ratings list for the ratings view, with the sort order and channel supplied by the
 * caller.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.RatingsView
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VideoInfo

class RatingsPresenter : BaseApiPresenter<RatingsView>() {


    /**
     * 加载评分列表
     */
    fun loadRatings(
        sortType: Int, channelType: Int,
        notify: ResponseCallback<RatingsView, BaseListInfo<VideoInfo>>
    ) {
        // limit is fixed at "6". HomePresenter2 and VideoSearchPresenter use the same action and
        // service method with other fixed values.
        val args =
            ApiClient.factory.newRequest("App.Stream.Ratings")
                .add("sort_type", "$sortType")
                .add("channel_type", "$channelType").add("limit", "6")
        queueCall(service(ApiService::class.java).getVideoRatings(args.build()), notify)
    }

}
