/*
 * Fetches a recommended short drama's details and buys one for KeChengActivity, both by id. Each
 * method builds parameters from its App.Stream method name and the id as a string, creates an
 * ApiService and passes the matching call with the callback to the inherited request. The two
 * calls share no state.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.storage.AppConstants
import com.cynovia.theater.m_entity.KeChengDetailInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_ui.KeChengActivity

class RecommendAdsApi : BaseApiPresenter<KeChengActivity>() {

    /**
     * App.Stream.RecommendAdsInfo
     * 推荐短剧
     */
    fun loadRecommendAdsInfo(id: Int, notify: ResponseCallback<KeChengActivity, KeChengDetailInfo>) {
        val url = ApiClient.newRequest(AppConstants.STREAM_RECOMMEND_ADS_INFO_API)
            .add("id", id.toString())
            .build()
        request(createService(ApiService::class.java).getRecommendAdsInfo(url), notify)
    }

    /**
     * App.Stream.RecommendBuy
     * 购买推荐短剧
     */
    fun buyRecommendAd(id: Int, notify: ResponseCallback<KeChengActivity, SimpleReturn>) {
        // Sends the same id parameter as the details request. The purchase result comes back as a
        // SimpleReturn, not as refreshed details.
        val url = ApiClient.newRequest(AppConstants.STREAM_RECOMMEND_BUY_API)
            .add("id", id.toString())
            .build()
        request(createService(ApiService::class.java).buyRecommendedVideo(url), notify)
    }
}
