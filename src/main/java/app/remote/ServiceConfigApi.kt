/*
 * Fetches the service configuration with a request that carries only the App.Code.Config method
 * name. It uses requestData rather than request, so the ServiceConfig goes to a DataCallback that
 * has no view type parameter.
 */
package app.remote

import app.callback.DataCallback
import app.network.ApiClient
import app.network.ApiService
import app.storage.AppConstants
import com.cynovia.theater.m_entity.ServiceConfig

class ServiceConfigApi<T> : BaseApiPresenter<T>() {

    /**
     * App.Code.Config
     * 业务配置
     */
    fun loadServiceConfig(notify: DataCallback<ServiceConfig>) {
        val params = ApiClient.newRequest(AppConstants.CONFIG_API).build()
        requestData(createService(ApiService::class.java).getServiceConfig(params), notify)
    }
}
