/*
 * Loads and deletes entries of the user's recent viewing log for MWatchHistoryActivity. Each
 * operation passes a named request with its callback to queueCall.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.VideoInfo
import com.cynovia.theater.m_ui.m_bookshelf.MWatchHistoryActivity

class WatchHistoryPresenter : BaseApiPresenter<MWatchHistoryActivity>() {

    /**
     * 加载最近观看
     */
    fun loadViewLog(
        page: Int,
        notify: ResponseCallback<MWatchHistoryActivity, BaseListInfo<VideoInfo>>
    ) {
        // Pages hold 10 items, and the page number is sent as text.
        val args = ApiClient.factory.newRequest("App.Stream.ViewLog")
            .add("page", "$page").add("limit", "10")
        queueCall(service(ApiService::class.java).getVideoViewLog(args.build()), notify)
    }

    /**
     * 删除最近观看的项目
     */
    fun deleteViewLog(ids: String, book_ids: String, notify: ResponseCallback<MWatchHistoryActivity, SimpleReturn>) {
        // ids and book_ids are passed through exactly as the caller formats them; nothing here
        // splits, checks or pairs them.
        val args = ApiClient.factory.newRequest("App.Stream.DeleteViewLog")
        args.add("ids",ids).add("book_ids",book_ids)
        queueCall(service(ApiService::class.java).deleteViewLog(args.build()), notify)
    }


}
