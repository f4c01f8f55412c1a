/*
 * Serves MNovelDetailActivity with the detail screen's calls: work details, adding to the shelf,
 * the first two comments, the CanPurchaseChapter check and the PurchaseFinalInstallment info. Each
 * method builds a request through ApiClient.newRequest and runs it with execute, or with
 * executeData for the purchase check. It uses different ApiService methods than WorkRequests and
 * ChapterRequests use for the same service names. The methods keep no state and can run in any
 * order.
 */
package app.remote

import app.callback.DataCallback
import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.AutoPayLastChapterInfo
import com.cynovia.theater.m_entity.CommentInfo
import com.cynovia.theater.m_entity.NovelDetailInfo
import com.cynovia.theater.m_entity.NumInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_ui.m_detail.MNovelDetailActivity

class NovelDetailRequests : BaseApiPresenter<MNovelDetailActivity>(){

    fun loadWorkDetails(id: Int, notify: ResponseCallback<MNovelDetailActivity, NovelDetailInfo>) {
        val requestParams = ApiClient.newRequest("App.Work.WorkDetails")
                .add("id", id.toString())
                .build()
        // Calls the same App.Work.WorkDetails service as WorkRequests, but through ApiService.b1
        // rather than getWorkDetails.
        execute(service(ApiService::class.java).b1(requestParams), notify)
    }

    /**
     * 加入书架
     */
    fun addToInventory(bookId:Int,chapterId:Int,notify: ResponseCallback<MNovelDetailActivity,SimpleReturn>) {
        // Sends the same book_id and chapter_id as ChapterRequests.addToInventory, but through
        // ApiService.z1.
        val requestParams = ApiClient.newRequest("App.Work.AddToInventory")
                .add("book_id", bookId.toString())
                .add("chapter_id", chapterId.toString())
                .build()
        val apiService=service(ApiService::class.java)
        execute(apiService.z1(requestParams),notify)
    }

    /**
     * 评论列表（前两条）
     */
    fun loadFeedback(bookId: Int,notify: ResponseCallback<MNovelDetailActivity, BaseListInfo<CommentInfo>>){
        // order, page and limit are fixed at "0", "1" and "2", so every call asks for the first
        // page of two comments.
        val requestParams = ApiClient.newRequest("App.WorkReview.FeedbackList")
                .add("book_id", bookId.toString())
                .add("order", "0")
                .add("page", "1")
                .add("limit", "2")
                .build()
        execute(service(ApiService::class.java).A0(requestParams),notify)
    }

    /**
     * Unlike ChapterRequests.loadCanPurchase, there is no login check here, so the request goes
     * out even when logged out.
     */
    fun loadCanPurchase(bookId: Int,notify: DataCallback<NumInfo>){
        val params = ApiClient.newRequest("App.WorkChapter.CanPurchaseChapter")
                .add("book_id", bookId.toString())
                .build()
        executeData(service(ApiService::class.java).s1(params), notify)
    }

    /**
     * 付费章节  购买后 剩余未解锁的章节
     */
    fun loadFinalInstallment(bookId: Int,notify: ResponseCallback<MNovelDetailActivity,AutoPayLastChapterInfo>) {
        // Only book_id is sent; the AutoPayLastChapterInfo result reaches the callback through
        // execute.
        val requestParams = ApiClient.newRequest("App.Work.PurchaseFinalInstallment")
                .add("book_id", bookId.toString())
                .build()
        execute(service(ApiService::class.java).U(requestParams), notify)
    }

}
