/*
 * Sends one paged request for membership records. It adds page and limit as strings to the
 * App.Finance.MembershipHistory method, builds the parameters and hands the service call and
 * callback to the inherited request, which replies with a BaseListInfo of VipOpenRecordInfo.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.storage.AppConstants
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VipOpenRecordInfo

class MembershipHistoryApi<T> : BaseApiPresenter<T>() {

    /**
     * App.Finance.MembershipHistory
     * 会员开通记录
     */
    fun loadMembershipHistory(page: Int, limit: Int, notify: ResponseCallback<T, BaseListInfo<VipOpenRecordInfo>>) {
        val params = ApiClient.newRequest(AppConstants.FINANCE_MEMBERSHIP_HISTORY_API)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        request(createService(ApiService::class.java).getMembershipHistory(params), notify)
    }
}
