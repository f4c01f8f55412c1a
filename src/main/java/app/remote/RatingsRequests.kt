/*
 * Requests a ratings list for RatingsListPage through the inherited enqueue.
 */
package app.remote

import app.callback.ResponseCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VideoInfo
import app.network.ApiClient
import app.network.ApiService
import app.ratings.RatingsListPage

class RatingsRequests : BaseApiPresenter<RatingsListPage>() {
    fun fetchRatings(sortType: Int, channelType: Int, listener: ResponseCallback<RatingsListPage, BaseListInfo<VideoInfo>>) {
        // No page parameter is sent and the limit is fixed at "20"; SortedRatingsRequests calls
        // the same endpoint with "6".
        val request = ApiClient.builder("App.Stream.Ratings")
            .add("sort_type", sortType.toString())
            .add("channel_type", channelType.toString())
            .add("limit", "20")
            .build()
        val service = createService(ApiService::class.java)
        enqueue(service.getVideoRatings(request), listener)
    }
}
