/*
 * Fetches an author's profile and a paged list of that author's works. Each method names an API
 * action in ApiClient.request, adds its query parameters and builds the URL. It then creates
 * ApiService through the base presenter and passes the call with the callback to subscribe.
 */
package app.remote

import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.AuthorInfo
import com.cynovia.theater.m_entity.NovelInfo
import com.cynovia.theater.m_ui.m_detail.AuthorActivity
import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService

class AuthorPresenter : BaseApiPresenter<AuthorActivity>() {

    fun loadAuthor(
        author_id: String,
        notify: ResponseCallback<AuthorActivity, AuthorInfo>
    ) {
        val url = ApiClient.request("App.Work.Author")
            .add("author_id", author_id.toString())
            .build()

        val apiService = createService(ApiService::class.java)
        subscribe(apiService.getAuthor(url), notify)
    }

    fun loadAuthorWorks(
        author_id: String,
        page: Int,
        notify: ResponseCallback<AuthorActivity, BaseListInfo<NovelInfo>>
    ) {
        // The page size is fixed at 10, so callers choose only which page to fetch.
        val url = ApiClient.request("App.Work.AuthorWorks")
            .add("page", page.toString())
            .add("author_id", author_id)
            .add("limit", "10")
            .build()
        val apiService = createService(ApiService::class.java)
        subscribe(apiService.getAuthorWorks(url), notify)
    }
}
