/*
 * Backs the reading history screen with two requests, a paged list of past works and a deletion of
 * chosen entries, both answered through ResponseCallbacks typed to MReadHistoryActivity via the
 * inherited enqueue.
 */
package app.remote

import app.callback.ResponseCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.NovelInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_ui.m_bookshelf.MReadHistoryActivity
import app.network.ApiClient
import app.network.ApiService

class ReadHistoryRequests : BaseApiPresenter<MReadHistoryActivity>() {
    /**
     * Both id strings are sent unchanged as ids and book_ids, so the caller must already have
     * joined them in the format the server reads.
     */
    fun deletePastWorks(workIds: String, bookIds: String, listener: ResponseCallback<MReadHistoryActivity, SimpleReturn>) {
        val request = ApiClient.builder("App.Work.DeletePastWorks").add("ids", workIds).add("book_ids", bookIds).build()
        val service = createService(ApiService::class.java)
        enqueue(service.deletePastWorks(request), listener)
    }

    fun fetchPastWorks(page: Int, listener: ResponseCallback<MReadHistoryActivity, BaseListInfo<NovelInfo>>) {
        // Ten items per page; the page number is passed through as given.
        val request = ApiClient.builder("App.Work.PastWorks").add("page", page.toString()).add("limit", "10").build()
        val service = createService(ApiService::class.java)
        enqueue(service.getPastWorks(request), listener)
    }
}
