/*
 * Requests one page of clip spending history for a given year. It builds the URL the same way as
 * the other presenters and hands the call and callback to subscribe.
 */
package app.remote

import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VideoConsumeRecordInfo
import com.cynovia.theater.m_ui.VideoConsumeRecordView
import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService

class VideoConsumeRecordPresenter : BaseApiPresenter<VideoConsumeRecordView>() {

    fun loadConsumeRecords(
        year:String,
        page: Int,
        limit:Int,
        notify: ResponseCallback<VideoConsumeRecordView, BaseListInfo<VideoConsumeRecordInfo>>
    ) {
        // Unlike the author works query, the caller sets the page size here through limit.
        val url = ApiClient.request("App.Identity.ClipSpendHistory")
            .add("year", year)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        val apiService = createService(ApiService::class.java)
        subscribe(apiService.getClipSpendHistory(url), notify)
    }
}
