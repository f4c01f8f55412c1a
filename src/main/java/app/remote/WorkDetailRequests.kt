/*
 * Provides one work-details request for a view of any type T. It sends the work id as "id" to
 * App.Work.WorkDetails through ApiService.getWorkDetails and execute.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.cynovia.theater.m_entity.NovelDetailInfo

class WorkDetailRequests<T> : BaseApiPresenter<T>() {


    fun loadWorkDetails(id: Int, notify: ResponseCallback<T, NovelDetailInfo>) {
        val requestParams = ApiClient.newRequest("App.Work.WorkDetails")
                .add("id", id.toString())
                .build()
        execute(service(ApiService::class.java).getWorkDetails(requestParams), notify)
    }
}
