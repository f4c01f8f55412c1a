/*
 * Sends detail-page actions for a DetailView: loading work and video details, recording
 * recommendation clicks, buying a chapter, and adding items to or removing them from inventory and
 * library. Most methods report through a ResponseCallback via the inherited subscribe. The two
 * removal methods instead use a DataCallback, typed only by the data, via subscribeForData.
 * Integer ids go out as decimal strings, while the removal methods send their id strings
 * unchanged.
 */
package app.remote

import callback.DataCallback
import callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.DetailView
import com.cynovia.theater.m_entity.KeChengDetailInfo
import com.cynovia.theater.m_entity.NovelDetailInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.VideoDetailInfo

class WorkPresenter : BaseApiPresenter<DetailView>() {

    fun loadWorkDetails(id: Int, notify: ResponseCallback<DetailView, NovelDetailInfo>) {
        val r = ApiClient.request("App.Work.WorkDetails")
            .add("id", id.toString())
            .build()
        subscribe(getService(ApiService::class.java).getWorkDetails(r), notify)
    }

    fun recordRecommendClick(id: Int, notify: ResponseCallback<DetailView, SimpleReturn>) {
        val r = ApiClient.request("App.Stream.RecommendClick")
            .add("id", id.toString())
            .build()
        subscribe(getService(ApiService::class.java).reportRecommendClick(r), notify)
    }

    /**
     * The id parameter is sent under the name chapter_id, so the caller must pass a chapter id.
     */
    fun purchaseChapter(id: Int, notify: ResponseCallback<DetailView, SimpleReturn>) {
        val r = ApiClient.request("App.StreamEpisode.SinglePurchase")
            .add("chapter_id", id.toString())
            .build()
        subscribe(getService(ApiService::class.java).purchaseEpisodeSingle(r), notify)
    }

    fun loadInquiries(id: Int, notify: ResponseCallback<DetailView, VideoDetailInfo>) {
        val r = ApiClient.request("App.Stream.Inquiries")
            .add("id", id.toString())
            .build()
        subscribe(getService(ApiService::class.java).getVideoInquiries(r), notify)
    }

    /**
     * Both ids are sent, as book_id and chapter_id, and the reply is only a SimpleReturn.
     */
    fun addToInventory(bookId: Int, chapterId: Int, notify: ResponseCallback<DetailView, SimpleReturn>) {
        val r = ApiClient.request("App.Work.AddToInventory")
            .add("book_id", bookId.toString())
            .add("chapter_id", chapterId.toString())
            .build()
        subscribe(getService(ApiService::class.java).addToInventory(r), notify)
    }

    fun addToLibrary(videoId: Int, chapterId: Int = 0, notify: ResponseCallback<DetailView, SimpleReturn>) {
        val r = ApiClient.request("App.Stream.AddToLibrary")
            .add("video_id", videoId.toString())
            .build()
        subscribe(getService(ApiService::class.java).addToLibrary(r), notify)
    }

    /**
     * ids is sent as a single string under video_ids, and any joining of several ids is left to
     * the caller.
     */
    fun removeFromLibrary(ids: String, notify: DataCallback<SimpleReturn>) {
        val r = ApiClient.request("App.Stream.RemoveFromLibrary")
            .add("video_ids", ids.toString())
            .build()
        subscribeForData(getService(ApiService::class.java).removeFromLibrary(r), notify)
    }

    /**
     * This follows the same pattern as removeFromLibrary, but uses book_ids and the work endpoint.
     */
    fun removeFromInventory(ids: String, notify: DataCallback<SimpleReturn>) {
        val r = ApiClient.request("App.Work.RemoveFromInventory")
            .add("book_ids", ids.toString())
            .build()
        subscribeForData(getService(ApiService::class.java).removeFromInventory(r), notify)
    }

    /**
     * This calls the same endpoint as StreamPresenter.loadRecommendAdsDetail, but the id arrives
     * as an Int and is sent as its decimal string.
     */
    fun loadRecommendAdsInfo(id: Int, notify: ResponseCallback<DetailView, KeChengDetailInfo>) {
        val r = ApiClient.request("App.Stream.RecommendAdsInfo")
            .add("id", id.toString())
            .build()
        subscribe(getService(ApiService::class.java).getRecommendAdsInfo(r), notify)
    }
}
