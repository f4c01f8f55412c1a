/*
 * Loads recommended-price spending records for CourseConsumeRecordFragment one page at a time,
 * filtered by year. The year string is sent unchanged, while page and limit are turned into
 * strings. The built parameters go to getRecommendSpendHistory, and the callback receives a
 * BaseListInfo of KeChengConsumeRecordInfo.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.storage.AppConstants
import le.CourseConsumeRecordFragment
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.KeChengConsumeRecordInfo

class RecommendSpendHistoryApi : BaseApiPresenter<CourseConsumeRecordFragment>() {

    /**
     * App.Identity.RecommendSpendHistory
     * 推荐价消费记录
     */
    fun loadRecommendSpendHistory(
        year: String,
        page: Int,
        limit: Int,
        notify: ResponseCallback<CourseConsumeRecordFragment, BaseListInfo<KeChengConsumeRecordInfo>>
    ) {
        val params = ApiClient.newRequest(AppConstants.IDENTITY_RECOMMEND_SPEND_HISTORY_API)
            .add("year", year)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        request(createService(ApiService::class.java).getRecommendSpendHistory(params), notify)
    }
}
