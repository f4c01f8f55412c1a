/*
 * Fetches one page of identity activity log entries for TaskRecordFragment, filtered by a year
 * string, by sending year, page and limit through ApiService.getIdentityActivityLog and execute.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import le.TaskRecordFragment
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.TaskRecordInfo

class IdentityLogRequests : BaseApiPresenter<TaskRecordFragment>() {

    fun loadIdentityLog(year: String, page: Int, limit: Int, notify: ResponseCallback<TaskRecordFragment,BaseListInfo<TaskRecordInfo>>) {
        // year is sent as given with no format check, while page and limit are turned into
        // strings.
        val requestParams = ApiClient.newRequest("App.IdentityActivity.Log")
                .add("year", year)
                .add("page", page.toString())
                .add("limit", limit.toString())
                .build()
        execute(service(ApiService::class.java).getIdentityActivityLog(requestParams), notify)
    }
}
