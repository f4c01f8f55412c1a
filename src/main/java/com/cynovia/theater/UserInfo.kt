/*
 * Holds the signed-in account as parsed from the server; login means a non-empty token, and VIP
 * state compares second-based expiry times against the clock.
 */
package com.cynovia.theater

import app.storage.AppConstants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The signed-in account as the server sends it; expiry times are in seconds. */
class UserInfo {
    var id: String = ""
    var user_name: String = ""
    var avatar: String = ""
    var sign: String = ""
    var token: String = ""
    var sys_id: Int = 0
    var coins: String = "0"
    var points: String = "0"
    var vip_expires_time: Long = 0
    var svip_expires_time: Long = 0

    val isLogin get() = token.isNotEmpty()
    /**
     * Seconds times 1000 give milliseconds, so an expiry of 0 is never in the future.
     */
    val isVip get() = vip_expires_time * 1000 > System.currentTimeMillis()
    val isSVip get() = svip_expires_time * 1000 > System.currentTimeMillis()
    val vipTime get() = date(vip_expires_time)
    val SVipTime get() = date(svip_expires_time)

    private fun date(seconds: Long) = SimpleDateFormat(AppConstants.DATE_PATTERN, Locale.US).format(Date(seconds * 1000))
}
