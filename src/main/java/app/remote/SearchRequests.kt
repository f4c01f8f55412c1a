/*
 * Backs MSearchActivity with keyword search, a ratings list and two popular-search lists. Each is
 * built through ApiClient.newRequest and executed with the caller's callback. All four deliver
 * BaseListInfo<NovelInfo>, and no state is kept between calls.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.NovelInfo
import com.cynovia.theater.m_ui.m_search.MSearchActivity

class SearchRequests :  BaseApiPresenter<MSearchActivity>() {

    //搜索结果集
    fun searchWorks(keyword:String,page:Int,notify: ResponseCallback<MSearchActivity,BaseListInfo<NovelInfo>>){
        // Page size is fixed at "20", so paging depends only on page; the keyword is sent as
        // given, without trimming or checks.
        val requestParams=ApiClient.newRequest("App.Work.SearchResults")
                .add("keyword",keyword)
                .add("page",page.toString())
                .add("limit", "20")
                .build()
        val apiService=service(ApiService::class.java)
        execute(apiService.n1(requestParams),notify)
    }

    /**
     * 评分推荐
     */
    fun loadRatedWorks(notify: ResponseCallback<MSearchActivity,BaseListInfo<NovelInfo>>) {
        // sort_type "2", channel_type "0" and limit "20" are all fixed, so every call sends the
        // same request.
        val requestParams = ApiClient.newRequest("App.Work.Ratings")
                .add("sort_type","2")
                .add("channel_type","0")
                .add("limit","20")
                .build()
        execute(service(ApiService::class.java).W0(requestParams), notify)
    }

    /**
     * Sends only the service name and hands the result to the callback through ApiService.o0.
     */
    fun loadPopularSearchNames(notify: ResponseCallback<MSearchActivity,BaseListInfo<NovelInfo>>){
        val requestParams=ApiClient.newRequest("App.Work.PopularSearchWorkNames").build()
        val apiService=service(ApiService::class.java)
        execute(apiService.o0(requestParams),notify)
    }

    /**
     * Matches loadPopularSearchNames apart from the service name and the ApiService method n.
     */
    fun loadPopularSearchResults(notify: ResponseCallback<MSearchActivity,BaseListInfo<NovelInfo>>){
        val requestParams=ApiClient.newRequest("App.Work.PopularSearchResults").build()
        val apiService=service(ApiService::class.java)
        execute(apiService.n(requestParams),notify)
    }
}
