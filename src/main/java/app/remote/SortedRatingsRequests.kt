/*
 * Requests a short ratings list for RatingsPreviewPage through the inherited enqueue.
 */
package app.remote

import app.callback.ResponseCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VideoInfo
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.RatingsPreviewPage

class SortedRatingsRequests : BaseApiPresenter<RatingsPreviewPage>() {
    fun fetchRatings(sortType: Int, channelType: Int, listener: ResponseCallback<RatingsPreviewPage, BaseListInfo<VideoInfo>>) {
        // Same endpoint and parameters as RatingsRequests.fetchRatings, but the limit is "6" and,
        // as there, no page is sent.
        val request = ApiClient.builder("App.Stream.Ratings")
            .add("sort_type", sortType.toString())
            .add("channel_type", channelType.toString())
            .add("limit", "6")
            .build()
        val service = createService(ApiService::class.java)
        enqueue(service.getVideoRatings(request), listener)
    }
}
