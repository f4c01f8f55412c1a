/*
 * Collects work-level calls for a view of any type T: completed-chapter info, work details, adding
 * to the shelf and the first two comments. Each method builds parameters with
 * ApiClient.newRequest, picks one ApiService method and passes it with the callback to execute.
 * The methods share no state and can be called in any order.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.CommentInfo
import com.cynovia.theater.m_entity.NovelDetailInfo
import com.cynovia.theater.m_entity.SimilarInfo
import com.cynovia.theater.m_entity.SimpleReturn

class WorkRequests<T> : BaseApiPresenter<T>() {


    /**
     * 完结作品列表
     */
    fun loadCompletedChapters(bookId:Int,notify: ResponseCallback<T, SimilarInfo>) {
        // Keyed by book_id, and the result comes back as a single SimilarInfo rather than a
        // BaseListInfo list.
        val requestParams = ApiClient.newRequest("App.WorkCategory.CompletedChapters")
                .add("book_id", bookId.toString())
                .build()
        execute(service(ApiService::class.java).getChapterCompletedChaptersTag(requestParams), notify)
    }


    /**
     * Same service name, key and ApiService method as WorkDetailRequests.loadWorkDetails.
     */
    fun loadWorkDetails(id: Int, notify: ResponseCallback<T, NovelDetailInfo>) {
        val requestParams = ApiClient.newRequest("App.Work.WorkDetails")
                .add("id", id.toString())
                .build()
        execute(service(ApiService::class.java).getWorkDetails(requestParams), notify)
    }


    /**
     * 加入书架
     */
    fun addToInventory(bookId:Int, chapterId:Int, notify: ResponseCallback<T,SimpleReturn>) {
        // Sends the same parameters through the same ApiService method as
        // ChapterRequests.addToInventory, so changes to one apply to both.
        val requestParams = ApiClient.newRequest("App.Work.AddToInventory")
                .add("book_id", bookId.toString())
                .add("chapter_id", chapterId.toString())
                .build()
        val apiService=service(ApiService::class.java)
        execute(apiService.addToInventory(requestParams),notify)
    }


    /**
     * 评论列表（前两条）
     */
    fun loadFeedback(bookId: Int, notify: ResponseCallback<T, BaseListInfo<CommentInfo>>){
        // order "0", page "1" and limit "2" are fixed, so callers get at most the first two
        // comments, the same request NovelDetailRequests sends through A0.
        val requestParams = ApiClient.newRequest("App.WorkReview.FeedbackList")
                .add("book_id", bookId.toString())
                .add("order", "0")
                .add("page", "1")
                .add("limit", "2")
                .build()
        execute(service(ApiService::class.java).getFeedbackList(requestParams),notify)
    }


}
