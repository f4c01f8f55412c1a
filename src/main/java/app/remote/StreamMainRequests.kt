/*
 * Collects the video home page's requests: ad promotions, essential data, paged custom
 * recommendations, trending, ratings, placement banners, account data and sign-in actions with
 * their log. Each sending method builds a request with ApiClient.builder, creates an ApiService
 * through createService and hands the call with a ResponseCallback typed to VideoHomePage to the
 * inherited enqueue. Several endpoints here are also called from ChannelHomeRequests and
 * HomePageRequests2 with other defaults or page sizes, so changing an endpoint's parameters may
 * need edits in more than one class. No state is shared between calls.
 */
package app.remote

import app.callback.ResponseCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.SignListInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.VideoHomeBannerInfo
import com.cynovia.theater.m_entity.VideoInfo
import app.network.ApiClient
import app.network.ApiService
import app.video.pay.VideoHomePage

class StreamMainRequests : BaseApiPresenter<VideoHomePage>() {
    // Does not send any request.
    fun fetchVideoPlaceholder(bookId: Int, listener: ResponseCallback<VideoHomePage, BaseListInfo<VideoInfo>>) {}

    fun fetchAdPromotions(listener: ResponseCallback<VideoHomePage, BaseListInfo<VideoHomeBannerInfo>>) {
        val request = ApiClient.builder("App.StreamMain.AdPromotion").build()
        val service = createService(ApiService::class.java)
        enqueue(service.getAdPromotionVideos(request), listener)
    }

    fun fetchEssentialData(channelType: Int, listener: ResponseCallback<VideoHomePage, BaseListInfo<VideoInfo>>) {
        val request = ApiClient.builder("App.StreamMain.EssentialData").add("channel_type", channelType.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getEssentialVideos(request), listener)
    }

    /**
     * The page size is "12" here, against "10" for the same endpoint in ChannelHomeRequests.
     */
    fun fetchCustomRecommendations(channelType: Int, page: Int, listener: ResponseCallback<VideoHomePage, BaseListInfo<VideoInfo>>) {
        val request = ApiClient.builder("App.StreamMain.CustomRecommendations")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "12")
            .build()
        val service = createService(ApiService::class.java)
        enqueue(service.getCustomRecommendations(request), listener)
    }

    fun fetchTrending(channelType: Int, listener: ResponseCallback<VideoHomePage, BaseListInfo<VideoInfo>>) {
        val request = ApiClient.builder("App.StreamMain.Trending").add("channel_type", channelType.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getTrendingVideos(request), listener)
    }

    /**
     * sort_type is fixed at "2" and no limit is sent, unlike RatingsRequests and
     * SortedRatingsRequests, which take the sort from the caller and send a limit.
     */
    fun fetchRatings(channelType: Int, listener: ResponseCallback<VideoHomePage, BaseListInfo<VideoInfo>>) {
        val request = ApiClient.builder("App.Stream.Ratings")
            .add("channel_type", channelType.toString())
            .add("sort_type", "2")
            .build()
        val service = createService(ApiService::class.java)
        enqueue(service.getVideoRatings(request), listener)
    }

    /**
     * position_type defaults to 5; callers that omit index must pass listener by name.
     */
    fun fetchHomeBanners(
        index: Int = 5, listener: ResponseCallback<VideoHomePage, BaseListInfo<HomeBannerInfo>>) {
        val request = ApiClient.builder("App.HomePage.LocationPreference").add("position_type", index.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getLocationPreferenceBanners(request), listener)
    }

    /**
     * Same request as HomePageRequests2.fetchAccountData, with the service created inline instead
     * of in a local.
     */
    fun fetchAccountData(listener: ResponseCallback<VideoHomePage, UserInfo>) {
        val request = ApiClient.builder("App.Identity.AccountData").build()
        enqueue(createService(ApiService::class.java).getAccountData(request), listener)
    }

    fun fetchSignActions(listener: ResponseCallback<VideoHomePage, BaseListInfo<SignListInfo>>) {
        val request = ApiClient.builder("App.IdentityLogin.Actions").build()
        enqueue(createService(ApiService::class.java).getLoginActions(request), listener)
    }

    fun fetchActionLog(listener: ResponseCallback<VideoHomePage, BaseListInfo<SimpleReturn>>) {
        val request = ApiClient.builder("App.IdentityLogin.ActionLog").build()
        enqueue(createService(ApiService::class.java).getLoginActionLog(request), listener)
    }
}
