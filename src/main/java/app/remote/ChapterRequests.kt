/*
 * Wraps chapter- and work-level server calls for a view of any type T. Each method builds named
 * parameters with ApiClient.newRequest, turning numeric ids into strings. It then gets an
 * ApiService proxy through service and hands the call, with the caller's callback, to execute or
 * executeData from BaseApiPresenter. The methods share no state and can be called in any order.
 * Two of them send nothing when no user is logged in.
 */
package app.remote

import app.callback.DataCallback
import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.storage.UserInfoStore
import com.cynovia.theater.m_entity.BookIsFreeInfo
import com.cynovia.theater.m_entity.NovelDetailInfo
import com.cynovia.theater.m_entity.NumInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.StatusInfo

/**
 * T is only carried into the ResponseCallback methods; the methods taking a DataCallback do not
 * use it.
 */
class ChapterRequests<T> : BaseApiPresenter<T>() {


    /**
     * 加入书架
     */
    fun addToInventory(bookId:Int,chapterId:Int,notify: ResponseCallback<T,SimpleReturn>) {
        // Ids are sent as strings, so bookId 7 and chapterId 3 become book_id="7" and
        // chapter_id="3".
        val requestParams = ApiClient.newRequest("App.Work.AddToInventory")
                .add("book_id", bookId.toString())
                .add("chapter_id", chapterId.toString())
                .build()
        val apiService=service(ApiService::class.java)
        execute(apiService.addToInventory(requestParams),notify)
    }

    /**
     * 是否为收费的作品
     */
    fun loadAccessible(bookId:Int,notify: ResponseCallback<T,BookIsFreeInfo>) {
        // Only book_id is sent, and the BookIsFreeInfo result reaches the caller through the
        // ResponseCallback.
        val requestParams = ApiClient.newRequest("App.Work.IsAccessible")
                .add("book_id", bookId.toString())
                .build()
        val apiService=service(ApiService::class.java)
        execute(apiService.checkWorkIsAccessible(requestParams),notify)
    }


    /**
     * Uses the same service name and ApiService method as WorkRequests and WorkDetailRequests, and
     * the key here is "id", not "book_id".
     */
    fun loadWorkDetails(id: Int, notify: ResponseCallback<T, NovelDetailInfo>) {
        val requestParams = ApiClient.newRequest("App.Work.WorkDetails")
                .add("id", id.toString())
                .build()
        execute(service(ApiService::class.java).getWorkDetails(requestParams), notify)
    }



    /**
     * 购买单章节
     */
    fun purchaseSingleChapter(chapterId: Int,notify: ResponseCallback<T,SimpleReturn>) {
        // Only chapter_id is sent; no book id goes with a single-chapter purchase.
        val requestParams = ApiClient.newRequest("App.WorkChapter.SinglePurchaseChapter")
                .add("chapter_id", chapterId.toString())
                .build()
        val apiService=service(ApiService::class.java)
        execute(apiService.getChapterSinglePurchaseChapter(requestParams),notify)
    }


    /**
     * 仅在已登录时查询
     */
    fun loadCanPurchase(bookId: Int,notify: DataCallback<NumInfo>){
        // When logged out, nothing is sent and notify is never called, so a caller must not wait
        // on it to clear loading state.
        if (UserInfoStore.isLoggedIn()) {
            val params = ApiClient.newRequest("App.WorkChapter.CanPurchaseChapter")
                    .add("book_id", bookId.toString())
                    .build()
            // Goes through executeData, so the result arrives through a DataCallback with no view
            // type attached.
            executeData(service(ApiService::class.java).getChapterCanPurchaseChapter(params), notify)
        }
    }


    /**
     * 上传阅读时间
     * @param bookId 书籍ID
     * @param readMinute 阅读时长（分钟）
     */
    fun reportReadingTime(id: Int, bookId: Int, readMinute: Long,
                          start: Long, end: Long, notify: ResponseCallback<T,SimpleReturn>){
        // The Longs are sent as their decimal text, so readMinute 5 gives read_minute="5". The key
        // is spelled bookId here, unlike book_id in the other requests, and renaming it changes
        // what the server receives.
        val requestParams = ApiClient.newRequest("App.WorkChapter.DurationTime")
                .add("id", id.toString())
                .add("bookId", bookId.toString())
                .add("read_minute", readMinute.toString())
                .add("start", start.toString())
                .add("end", end.toString())
                .build()
        execute(service(ApiService::class.java).getDurationTime(requestParams), notify)
    }

    /**
     * 设置自动购买状态
     */
    fun setAutoPurchase(bookId: Int, type: Int, notify: DataCallback<SimpleReturn>) {
        // type is sent as given, for example 1 becomes type="1", next to the book id.
        val requestParams = ApiClient.newRequest("App.Identity.AutoPurchase")
                .add("book_id", bookId.toString())
                .add("type", type.toString())
                .build()
        executeData(service(ApiService::class.java).getAutoPurchase(requestParams), notify)
    }

    /**
     * 添加书签到指定章节
     */
    fun addBookmark(chapterId: Int, lineNumber: Int,summary:String, notify: ResponseCallback<T,SimpleReturn>) {
        val params = ApiClient.newRequest("App.WorkChapter.AddBookmark")
                .add("chapter_id", chapterId.toString())
                .add("line_number", lineNumber.toString())
                .add("summary", summary)
                .build()
        execute(service(ApiService::class.java).addBookmark(params), notify)
    }

    /**
     * 上报章节浏览日志（仅在已登录时）
     */
    fun reportChapterLog(sysId: String, id:Int) {
        // Same login gate as loadCanPurchase; this method takes no callback, so callers learn
        // nothing either way.
        if (UserInfoStore.isLoggedIn()) {
            val params = ApiClient.newRequest("App.WorkChapter.Logs")
                    .add("sysId", sysId)
                    .add("id", id.toString())
                    .build()
            // The response is handed to ignoreStatus, which does nothing with it, so no result
            // reaches any caller.
            executeData(service(ApiService::class.java).getChapterLog(params)) { info -> ignoreStatus(info) }
        }
    }


    /**
     * 批量购买章节
     */
    fun bulkPurchaseChapters(chapterId: Int,num:Int,notify: DataCallback<SimpleReturn>){
        // chapterId 10 and num 5 are sent as chapter_id="10" and num="5"; both come unchanged from
        // the caller.
        val requestParams=ApiClient.newRequest("App.WorkChapter.BulkPurchaseChapter")
                .add("chapter_id",chapterId.toString())
                .add("num",num.toString())
                .build()
        executeData(service(ApiService::class.java).bulkPurchaseChapter(requestParams),notify)
    }

    companion object {
        @JvmStatic
        fun ignoreStatus(info: StatusInfo) {}
    }
}
