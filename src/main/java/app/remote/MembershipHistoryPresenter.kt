/*
 * Fetches one page of the user's membership purchase records through the inherited queueCall, with
 * the callback typed to whatever view T the caller chooses.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.VipOpenRecordInfo

/**
 * 开通会员记录
 */
class MembershipHistoryPresenter<T> : BaseApiPresenter<T>() {

    /**
     * 我的开通记录
     */
    fun loadMembershipHistory(
        page: Int, limit: Int,
        notify: ResponseCallback<T, BaseListInfo<VipOpenRecordInfo>>
    ) {
        // Unlike most list calls here, limit has no default, so every caller must choose the page
        // size.
        val args =
            ApiClient.factory.newRequest("App.Finance.MembershipHistory")
                .add("page", "$page").add("limit", "$limit")
        queueCall(service(ApiService::class.java).getMembershipHistory(args.build()), notify)
    }
}
