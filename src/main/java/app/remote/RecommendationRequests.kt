/*
 * Loads the novel channel page's content: a style category list, premium works and paged
 * personalized recommendations, each scoped by channel type. Each method builds its request with
 * ApiClient.builder, gets an ApiService from createService and passes the call with a
 * NovelChannelPage-typed ResponseCallback to the inherited enqueue. The methods share no state and
 * can run in any order.
 */
package app.remote

import app.callback.ResponseCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.CategoryInfo
import com.cynovia.theater.m_entity.NovelInfo
import app.network.ApiClient
import app.network.ApiService
import app.channel.NovelChannelPage

class RecommendationRequests : BaseApiPresenter<NovelChannelPage>() {
    fun fetchStyleWorks(channelType: Int, listener: ResponseCallback<NovelChannelPage, BaseListInfo<CategoryInfo>>) {
        val request = ApiClient.builder("App.HomePage.StyleWorks").add("channel_type", channelType.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getStyleWorks(request), listener)
    }

    fun fetchPremiumWorks(channelType: Int, listener: ResponseCallback<NovelChannelPage, BaseListInfo<NovelInfo>>) {
        val request = ApiClient.builder("App.HomePage.PremiumWorks").add("channel_type", channelType.toString()).build()
        val service = createService(ApiService::class.java)
        enqueue(service.getPremiumWorks(request), listener)
    }

    /**
     * Only this request is paged, with a fixed size of "10"; the other two send just the channel
     * type.
     */
    fun fetchPersonalizedRecommendations(channelType: Int, page: Int, listener: ResponseCallback<NovelChannelPage, BaseListInfo<NovelInfo>>) {
        val request = ApiClient.builder("App.HomePage.PersonalizedRecommendation")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", "10")
            .build()
        val service = createService(ApiService::class.java)
        enqueue(service.getPersonalizedRecommendations(request), listener)
    }
}
