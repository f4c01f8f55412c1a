/*
 * Fetches one page of spending records for a given year and delivers the result to
 * ConsumeRecordFragment through the inherited queueCall.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import le.ConsumeRecordFragment
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.ConsumeRecordInfo

class SpendHistoryPresenter : BaseApiPresenter<ConsumeRecordFragment>() {

    fun loadSpendHistory(
        year: String, page: Int, limit: Int,
        notify: ResponseCallback<ConsumeRecordFragment, BaseListInfo<ConsumeRecordInfo>>
    ) {
        // year is sent as the given string without parsing, while page and limit are converted to
        // their decimal text.
        val args = ApiClient.factory.newRequest("App.Identity.SpendHistory")
            .add("year", year).add("page", "$page").add("limit", "$limit")
        queueCall(service(ApiService::class.java).getSpendHistory(args.build()), notify)
    }
}
