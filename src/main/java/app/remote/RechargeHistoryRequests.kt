/*
 * Fetches one page of recharge history for RechargeRecordFragment, filtered by a year string. The
 * request carries year, page and limit and runs through ApiService.getRechargeHistory and execute.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import le.RechargeRecordFragment
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.RechargeRecordInfo

class RechargeHistoryRequests : BaseApiPresenter<RechargeRecordFragment>() {

    fun loadRechargeHistory(year: String, page: Int, limit: Int, notify: ResponseCallback<RechargeRecordFragment,BaseListInfo<RechargeRecordInfo>>){
        // Page size comes from the caller, so limit 20 sends limit="20"; year is passed through
        // unchecked.
        val requestParams = ApiClient.newRequest("App.Identity.RechargeHistory")
                .add("year", year)
                .add("page", page.toString())
                .add("limit", limit.toString())
                .build()
        execute(service(ApiService::class.java).getRechargeHistory(requestParams), notify)
    }
}
