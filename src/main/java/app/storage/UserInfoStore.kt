/*
 * Stores the user's profile as JSON in preferences and reads single fields from it. Nothing is
 * kept in memory: every getter calls getUserInfo, which parses the stored string again. When
 * nothing is stored, for example after clearUserInfo, it returns a new UserInfo.
 */
package app.storage

import app.json.JsonHelper
import app.util.AppUtils
import com.cynovia.theater.UserInfo

object UserInfoStore {
    const val USER_INFO_KEY = "USER_INFO"
    fun clearUserInfo() {
        AppUtils.getPreferences().remove(USER_INFO_KEY)
    }

    fun getAvatar(): String = getUserInfo().avatar

    fun getId(): String = getUserInfo().id

    fun getSign(): String = getUserInfo().sign

    fun getToken(): String = getUserInfo().token

    fun getUserInfo(): UserInfo {
        val json = getUserInfoJson()
        return if (json != null) {
            JsonHelper.fromJson(json, UserInfo::class.java)
        } else {
            UserInfo()
        }
    }

    fun getUserInfoJson(): String? {
        return AppUtils.getPreferences().getString(USER_INFO_KEY, null)
    }

    fun getUserName(): String  = getUserInfo().user_name

    fun isLoggedIn(): Boolean  = getUserInfo().isLogin

    fun saveUserInfo(userInfo: UserInfo) {
        // A save without a token keeps the one already stored. For example, if abc is stored and a
        // profile with an empty token is saved, abc is written back.
        if (userInfo.token.isNullOrEmpty()) {
            userInfo.token = getToken()
        }
        AppUtils.getPreferences().putString(USER_INFO_KEY, JsonHelper.toJson(userInfo))
    }
}
