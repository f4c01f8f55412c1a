/*
 * Keeps the service configuration both in memory and as JSON in preferences, and answers
 * feature-switch questions from it. getServiceConfig tries the memory copy, then the stored JSON,
 * then a new default ServiceConfig, and the login and download checks read through it.
 * saveServiceConfig writes both copies, and any value other than 1 counts as blocked.
 */
package app.storage

import android.app.Activity
import app.json.JsonHelper
import app.util.AppUtils
import com.cynovia.theater.m_entity.ServiceConfig

object ServiceConfigStore {

    /** 本地存储中保存业务配置的键名 */
    const val SERVICE_CONFIG_KEY = "SERVICE_CONFIG"

    /** 业务配置的内存缓存 */
    var cachedServiceConfig: ServiceConfig? = null

    /**
     * 获取业务配置
     * 优先从内存缓存读取，若缓存不存在，再从本地存储中读取字符串并反序列化为 ServiceConfig
     */
    fun getServiceConfig(): ServiceConfig {
        var serviceConfig = cachedServiceConfig
        if (serviceConfig != null) return serviceConfig
        val configJson = AppUtils.getPreferences().getString(SERVICE_CONFIG_KEY, null)
        if (configJson != null) {
            // The parsed result is not kept in cachedServiceConfig. Until saveServiceConfig runs,
            // every call reads and parses the stored JSON again.
            return JsonHelper.fromJson(configJson, ServiceConfig::class.java)
        }
        return ServiceConfig()
    }

    /**
     * 是否封禁移动端登录
     * mobile_login 不为 1 时视为封禁
     */
    fun isMobileLoginBlocked(): Boolean = getServiceConfig().mobile_login != 1

    /**
     * 是否封禁 Facebook 登录
     * facebook_login 不为 1 时视为封禁
     */
    fun isFacebookLoginBlocked(): Boolean = getServiceConfig().facebook_login != 1

    /**
     * 是否封禁下载功能
     * download_switch 不为 1 时视为封禁
     */
    fun isDownloadBlocked(): Boolean = getServiceConfig().download_switch != 1

    /**
     * 保存业务配置
     * 将业务配置缓存到内存中，并同步持久化至本地存储
     */
    fun saveServiceConfig(data: ServiceConfig, activity: Activity) {
        cachedServiceConfig = data
        AppUtils.getPreferences().putString(SERVICE_CONFIG_KEY, JsonHelper.toJson(data))
    }
}
