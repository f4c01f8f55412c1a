/*
 * Issues the home screen's feed requests for HomeActivity: recommended novels, complimentary items
 * and banners. Each method builds its parameters through ApiClient.newRequest, calls one
 * ApiService method and passes that call with the callback to execute. The methods are independent
 * and keep no state.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.ui.HomeActivity
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.NovelInfo

class HomePageRequests : BaseApiPresenter<HomeActivity>() {

    /**
     * 个性推荐
     */
    fun loadRecommendedNovels(channelType:Int,page:Int,notify: ResponseCallback<HomeActivity, BaseListInfo<NovelInfo>>){
        // limit is fixed at "10", so only the channel type and the page change from call to call.
        val requestParams=ApiClient.newRequest("App.HomePage.PersonalizedRecommendation")
                .add("channel_type",channelType.toString())
                .add("page",page.toString())
                .add("limit","10")
                .build()
        execute(service(ApiService::class.java).p1(requestParams),notify)
    }

    /**
     * 福利信息
     */
    fun loadComplimentary(channelType:Int,notify: ResponseCallback<HomeActivity, BaseListInfo<NovelInfo>>){
        val requestParams=ApiClient.newRequest("App.Complimentary.Main")
                .add("channel_type",channelType.toString())
                .build()
        execute(service(ApiService::class.java).D(requestParams),notify)
    }

    /**
     * 广告banner
     */
    fun loadBanners(notify: ResponseCallback<HomeActivity, BaseListInfo<HomeBannerInfo>>) {
        // Sends nothing beyond the service name, so the request does not vary with channel or
        // page.
        val requestParams = ApiClient.newRequest("App.HomePage.AdvertisementBanner").build()
        execute(service(ApiService::class.java).k1(requestParams), notify)
    }



    /**
     * 推荐作品
     */
    fun loadRecommendedWorks(channelType: Int, notify: ResponseCallback<HomeActivity, BaseListInfo<NovelInfo>>) {
        val requestParams = ApiClient.newRequest("App.HomePage.RecommendedWorks")
                .add("channel_type", channelType.toString())
                .build()
        // Unlike loadRecommendedNovels, this sends no page or limit, only the channel type.
        execute(service(ApiService::class.java).m0(requestParams), notify)
    }
}
