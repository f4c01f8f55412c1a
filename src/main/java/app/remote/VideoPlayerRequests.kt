/*
 * Carries the video player screen's server calls: library add and remove, episode info and detail,
 * chapter listing and purchase, auto-purchase, placement banners, and watch-time and view-log
 * reports. Each method builds a request with ApiClient.builder, creates an ApiService through
 * createService and passes the call to the inherited enqueue with a ResponseCallback typed to
 * MVideoPlayerActivity, or to enqueueData with a DataCallback. reportViewLog alone takes no
 * listener and has a guard: it sends only when UserInfoStore reports a logged-in user and routes
 * the result to the companion's onStatusReceived. Nothing is cached between calls.
 */
package app.remote

import app.callback.DataCallback
import app.callback.ResponseCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_db.entity.VideoChapter
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.NumInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.StatusInfo
import com.cynovia.theater.m_entity.VideoDetailInfo
import com.cynovia.theater.m_ui.MVideoPlayerActivity
import app.network.ApiClient
import app.network.ApiService
import app.storage.UserInfoStore

class VideoPlayerRequests : BaseApiPresenter<MVideoPlayerActivity>() {
    fun addVideoToLibrary(bookId: Int, bookId2: Int = 0, listener: ResponseCallback<MVideoPlayerActivity, SimpleReturn>) {
        val request = ApiClient.builder("App.Stream.AddToLibrary").add("video_id", bookId.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.addToLibrary(request), listener)
    }

    /**
     * videoIds is one string sent as video_ids, so several ids must already be joined by the
     * caller in the server's format.
     */
    fun removeVideosFromLibrary(videoIds: String, listener: DataCallback<SimpleReturn>) {
        val request = ApiClient.builder("App.Stream.RemoveFromLibrary").add("video_ids", videoIds).build()
        val service = createService(ApiService::class.java)
        enqueueData(service.getRemoveFromLibrary(request), listener)
    }

    /**
     * Episode info arrives as a VideoChapter through a DataCallback rather than a screen-bound
     * ResponseCallback.
     */
    fun fetchChapterInfo(bookId: Int, listener: DataCallback<VideoChapter>) {
        val request = ApiClient.builder("App.StreamEpisode.Info").add("id", bookId.toString()).build()
        val service = createService(ApiService::class.java)
        enqueueData(service.getInfo(request), listener)
    }

    /**
     * While logged out nothing is sent; when logged in, the result goes only to onStatusReceived
     * and never back to the caller.
     */
    fun reportViewLog(sysId: String, bookId: Int) {
        if (UserInfoStore.isLoggedIn()) {
            val request = ApiClient.builder("App.StreamEpisode.ViewLogHistory")
                .add("sysId", sysId)
                .add("id", bookId.toString())
                .build()
            val service = createService(ApiService::class.java)
            enqueueData(service.getViewLogHistory(request)) { onStatusReceived(info = it) }
        }
    }

    /**
     * Same endpoint and keys as AutoPayRequests.setAutoClipPurchase, so bookId goes out under
     * video_id.
     */
    fun purchaseAutoClip(bookId: Int, channelType: Int, listener: DataCallback<SimpleReturn>) {
        val request = ApiClient.builder("App.Identity.AutoClipPurchase")
            .add("video_id", bookId.toString())
            .add("type", channelType.toString())
            .build()
        val service = createService(ApiService::class.java)
        enqueueData(service.getAutoClipPurchase(request), listener)
    }

    /**
     * The chapterId argument is sent under the book_id key.
     */
    fun fetchPurchasableChapters(chapterId: Int, listener: DataCallback<NumInfo>) {
        val request = ApiClient.builder("App.WorkChapter.CanPurchaseChapter").add("book_id", chapterId.toString()).build()
        val service = createService(ApiService::class.java)
        enqueueData(service.getChapterCanPurchaseChapter(request), listener)
    }

    fun fetchVideoDetail(bookId: Int, listener: ResponseCallback<MVideoPlayerActivity, VideoDetailInfo>) {
        val request = ApiClient.builder("App.Stream.Inquiries").add("id", bookId.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getVideoDetail(request), listener)
    }

    /**
     * channelType is sent as sort_type; limit defaults to 20, and because listener follows the
     * defaulted parameters it must be passed by name when limit is omitted.
     */
    fun fetchChapterList(
        bookId: Int, page: Int, channelType: Int, limit: Int = 20, listener: ResponseCallback<MVideoPlayerActivity, BaseListInfo<VideoChapter>>) {
        val request = ApiClient.builder("App.Stream.Adventures")
            .add("video_id", bookId.toString())
            .add("page", page.toString())
            .add("sort_type", channelType.toString())
            .add("limit", limit.toString())
            .build()
        val service = createService(ApiService::class.java)
        enqueue(service.getAdventures(request), listener)
    }

    /**
     * position_type defaults to 6, and the call goes through getProvincePopularRecommendation
     * rather than getLocationPreferenceBanners, which the other classes use for this endpoint.
     */
    fun fetchLocationPreferences(
        index: Int = 6, listener: ResponseCallback<MVideoPlayerActivity, BaseListInfo<HomeBannerInfo>>) {
        val request = ApiClient.builder("App.HomePage.LocationPreference").add("position_type", index.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getProvincePopularRecommendation(request), listener)
    }

    /**
     * duration is sent as read_minute and s and e as start and end, each as a decimal string;
     * dataId goes under id and selectVideoId under videoId.
     */
    fun reportWatchDuration(
        dataId: Int, selectVideoId: Int, duration: Long, s: Long, e: Long, listener: ResponseCallback<MVideoPlayerActivity, SimpleReturn>) {
        val request = ApiClient.builder("App.StreamEpisode.Duration").add("id", dataId.toString())
            .add("videoId", selectVideoId.toString())
            .add("read_minute", duration.toString())
            .add("start", s.toString())
            .add("end", e.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getStreamEpisodeDuration(request), listener)
    }

    /**
     * The videoId argument is sent under the chapter_id key.
     */
    fun purchaseSingleChapter(videoId: Int, listener: ResponseCallback<MVideoPlayerActivity, SimpleReturn>) {
        val request = ApiClient.builder("App.StreamEpisode.SinglePurchase").add("chapter_id", videoId.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getSinglePurchase(request), listener)
    }

    companion object {
        private fun onStatusReceived(info: StatusInfo) {}
    }
}
