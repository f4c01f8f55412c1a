/*
 * Loads the content of the library screen: the standard library list, its banner carousel, a paged
 * library list and the recent viewing log. Each method builds a named request with
 * ApiClient.factory and adds any paging fields. It then passes the ApiService call with notify,
 * typed to LibraryView, to the inherited queueCall.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.LibraryView
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VideoInfo

class LibraryPresenter : BaseApiPresenter<LibraryView>() {
    /**
     * 加载标准库
     */
    fun loadStandardLibrary(
        notify: ResponseCallback<LibraryView, BaseListInfo<VideoInfo>>
    ) {
        val args = ApiClient.factory.newRequest("App.Stream.StandardLibrary")
        queueCall(service(ApiService::class.java).getStandardLibrary(args.build()), notify)
    }

    /**
     * 追剧库轮播
     */
    fun loadLibraryBanner(
        notify: ResponseCallback<LibraryView, BaseListInfo<VideoInfo>>
    ) {
        val args = ApiClient.factory.newRequest("App.Stream.LibraryBanner")
        queueCall(service(ApiService::class.java).getLibraryBanners(args.build()), notify)
    }

    /**
     * 加载追剧库影片列表
     */
    fun loadLibraryList(
        page: Int,
        notify: ResponseCallback<LibraryView, BaseListInfo<VideoInfo>>
    ) {
        // Page size is fixed at 10 and only page varies, so page 3 sends page "3" and limit "10".
        val args = ApiClient.factory.newRequest("App.Stream.LibraryList")
            .add("page", "$page").add("limit", "10")
        queueCall(service(ApiService::class.java).getLibraryList(args.build()), notify)
    }

    /**
     * 加载最近观看
     */
    fun loadViewLog(
        page: Int,
        notify: ResponseCallback<LibraryView, BaseListInfo<VideoInfo>>
    ) {
        // Uses the same action, parameters and service method as
        // WatchHistoryPresenter.loadViewLog; only the callback's view type differs.
        val args = ApiClient.factory.newRequest("App.Stream.ViewLog")
            .add("page", "$page").add("limit", "10")
        queueCall(service(ApiService::class.java).getVideoViewLog(args.build()), notify)
    }
}
