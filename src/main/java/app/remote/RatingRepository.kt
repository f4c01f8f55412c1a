/*
 * Requests novel rankings for a sort type and a channel type, capped at 20 entries per call, and
 * delivers them to a RatingView callback through requestWithView.
 */
package app.remote

import app.network.ApiClient
import app.network.ApiService
import app.view.RatingView
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.NovelInfo
import io.reactivex.functions.BiConsumer

//作品排行接口请求
class RatingRepository : BaseApiPresenter<RatingView>() {
    /**
     * 小说作品排行信息，每次请求20条
     * @param sortType 排序类型
     * @param channelType 频道类型
     */
    fun fetchNovelRatings(
        sortType: Int,
        channelType: Int,
        notify: BiConsumer<RatingView, BaseListInfo<NovelInfo>>
    ) {
        val params = ApiClient.requestBuilder("App.Work.Ratings")
            .add("sort_type", "$sortType")
            .add("channel_type", "$channelType")
            .add("limit", "20")
            .build()
        // The !! operator throws a NullPointerException if the builder returns null, before any
        // request is made.
        return requestWithView(
            getService(ApiService::class.java).getWorkRatings(params!!),
            notify
        )
    }
}
