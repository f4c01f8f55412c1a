/*
 * Issues the requests that fill the home screen: promotions, banners, recommendations, featured
 * and trending lists, ratings, sign-in actions and account data. Each method names a server
 * action, adds any parameters as strings and builds the arguments. It then passes the matching
 * ApiService call with notify to queueCall from BaseApiPresenter, with callbacks typed to
 * HomeView2. The sign-in and account methods send the same actions through the same service
 * methods as those in WelfarePresenter. No fields are kept, so the calls are independent and can
 * run in any order.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.HomeView2
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.SignListInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.VideoHomeBannerInfo
import com.cynovia.theater.m_entity.VideoInfo

/**
 * 首页相关请求
 */
class HomePresenter2 : BaseApiPresenter<HomeView2>() {

    /**
     * Sends the action name alone, with no parameters.
     */
    fun loadAdPromotion(notify: ResponseCallback<HomeView2, BaseListInfo<VideoHomeBannerInfo>>) {
        val args = ApiClient.factory.newRequest("App.StreamMain.AdPromotion")
        queueCall(service(ApiService::class.java).getAdPromotionVideos(args.build()), notify)
    }


    fun loadRatingsByChannel(
        channelType: Int,
        notify: ResponseCallback<HomeView2, BaseListInfo<VideoInfo>>
    ) {
        // sort_type is fixed to "2" and no limit or page key is added, unlike
        // RatingsPresenter.loadRatings, which sends limit "6".
        val args =
            ApiClient.factory.newRequest("App.Stream.Ratings")
                .add("channel_type", "$channelType")
                .add("sort_type", "2")
        queueCall(service(ApiService::class.java).getVideoRatings(args.build()), notify)
    }

    /**
     * 不发起任何请求
     */
    fun loadPlaceholder(
        value: Int,
        notify: ResponseCallback<HomeView2, BaseListInfo<VideoInfo>>
    ) {
    }


    /**
     * positionType defaults to 5 and is sent via toString, which yields the same text as a string
     * template would.
     */
    fun loadLocationBanners(
        positionType: Int = 5,
        notify: ResponseCallback<HomeView2, BaseListInfo<HomeBannerInfo>>
    ) {
        val args = ApiClient.factory.newRequest("App.HomePage.LocationPreference")
            .add("position_type", positionType.toString())
        queueCall(service(ApiService::class.java).getLocationPreferenceBanners(args.build()), notify)
    }


    /**
     * 加载首页推荐
     * @param channelType 频道类型
     * @param page 页码(每页12个数据)
     */
    fun loadRecommendations(
        channelType: Int, page: Int,
        notify: ResponseCallback<HomeView2, BaseListInfo<VideoInfo>>
    ) {
        // limit is fixed at "12" to match the documented page size, so only page and channel_type
        // vary.
        val args =
            ApiClient.factory.newRequest("App.StreamMain.CustomRecommendations")
                .add("channel_type", "$channelType")
                .add("page", "$page").add("limit", "12")
        queueCall(service(ApiService::class.java).getCustomRecommendations(args.build()), notify)
    }

    /**
     * 加载精选数据
     */
    fun loadEssentialData(
        channelType: Int,
        notify: ResponseCallback<HomeView2, BaseListInfo<VideoInfo>>
    ) {
        val args =
            ApiClient.factory.newRequest("App.StreamMain.EssentialData")
                .add("channel_type", "$channelType")
        queueCall(service(ApiService::class.java).getEssentialVideos(args.build()), notify)
    }

    /**
     * 加载热播新剧
     */
    fun loadTrending(
        channelType: Int, notify: ResponseCallback<HomeView2, BaseListInfo<VideoInfo>>
    ) {
        val args =
            ApiClient.factory.newRequest("App.StreamMain.Trending")
                .add("channel_type", "$channelType")
        queueCall(service(ApiService::class.java).getTrendingVideos(args.build()), notify)
    }

    /**
     * 获取签到行为
     */
    fun loadSignActions(
        notify: ResponseCallback<HomeView2, BaseListInfo<SignListInfo>>
    ) {
        // Takes no arguments, so the request is just the action name.
        val args = ApiClient.factory.newRequest("App.IdentityLogin.Actions")
        queueCall(service(ApiService::class.java).getLoginActions(args.build()), notify)
    }

    /**
     * 获取签到记录
     */
    fun loadActionLog(
        notify: ResponseCallback<HomeView2, BaseListInfo<SimpleReturn>>
    ) {
        val args = ApiClient.factory.newRequest("App.IdentityLogin.ActionLog")
        queueCall(service(ApiService::class.java).getLoginActionLog(args.build()), notify)
    }

    /**
     * 加载用户信息
     */
    fun loadAccountData(notify: ResponseCallback<HomeView2, UserInfo>) {
        val args = ApiClient.factory.newRequest("App.Identity.AccountData")
        queueCall(service(ApiService::class.java).getAccountData(args.build()), notify)
    }

}
