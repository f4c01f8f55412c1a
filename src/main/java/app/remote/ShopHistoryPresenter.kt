/*
 * Requests one page of purchase records for a given year and reports it to a ShopView callback
 * through the inherited subscribe.
 */
package app.remote

import callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.ShangpinConsumeRecordInfo
import le.ShopView

class ShopHistoryPresenter : BaseApiPresenter<ShopView>() {

    /**
     * year is sent as given. page and limit are sent as decimal strings chosen by the caller.
     */
    fun loadShopHistory(
        year: String,
        page: Int,
        limit: Int,
        notify: ResponseCallback<ShopView, BaseListInfo<ShangpinConsumeRecordInfo>>
    ) {
        val r = ApiClient.request("App.Identity.ShopHistory")
            .add("year", year)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        subscribe(getService(ApiService::class.java).getShopHistory(r), notify)
    }
}
