/*
 * Sends the auto-purchase screen's requests: two paged purchase-history lists, one for works and
 * one for clips, and two calls that switch auto-purchase for one book or video. Each method builds
 * a request from an endpoint name and string parameters with ApiClient.builder, gets an ApiService
 * from createService and hands the call to the inherited enqueue or enqueueData. History results
 * go to a ResponseCallback typed to MAutoPayManagerActivity, and the setters report through a
 * DataCallback of SimpleReturn. No state is kept between calls.
 */
package app.remote

import app.callback.DataCallback
import app.callback.ResponseCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.NovelInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.VideoInfo
import com.cynovia.theater.m_ui.m_autopay.MAutoPayManagerActivity
import app.network.ApiClient
import app.network.ApiService

class AutoPayRequests : BaseApiPresenter<MAutoPayManagerActivity>() {
    /**
     * The page number is sent exactly as given and the page size is fixed at "20"; no page counter
     * is kept here, so the caller supplies each page.
     */
    fun fetchPurchaseHistory(page: Int, listener: ResponseCallback<MAutoPayManagerActivity, BaseListInfo<NovelInfo>>) {
        val request = ApiClient.builder("App.Identity.PurchaseInfo").add("page", page.toString()).add("limit", "20").build()
        val service = createService(ApiService::class.java)
        enqueue(service.getPurchaseInfo(request), listener)
    }

    fun fetchClipPurchaseHistory(page: Int, listener: ResponseCallback<MAutoPayManagerActivity, BaseListInfo<VideoInfo>>) {
        val request = ApiClient.builder("App.Identity.ClipPurchaseInfo").add("page", page.toString()).add("limit", "20").build()
        val service = createService(ApiService::class.java)
        enqueue(service.getClipPurchaseInfo(request), listener)
    }

    fun setAutoPurchase(bookId: Int, channelType: Int, listener: DataCallback<SimpleReturn>) {
        val request = ApiClient.builder("App.Identity.AutoPurchase")
            .add("book_id", bookId.toString())
            .add("type", channelType.toString())
            .build()
        val service = createService(ApiService::class.java)
        enqueueData(service.getAutoPurchase(request), listener)
    }

    /**
     * The bookId argument is sent under the video_id key, whereas setAutoPurchase sends it as
     * book_id.
     */
    fun setAutoClipPurchase(bookId: Int, channelType: Int, listener: DataCallback<SimpleReturn>) {
        val request = ApiClient.builder("App.Identity.AutoClipPurchase")
            .add("video_id", bookId.toString())
            .add("type", channelType.toString())
            .build()
        val service = createService(ApiService::class.java)
        enqueueData(service.getAutoClipPurchase(request), listener)
    }
}
