package com.cynovia.theater.m_db.entity

/** An episode of a video series; is_vip 2 and 1 offer VIP (to unlock, or VIP only), 0 does not. */
class VideoChapter {
    var id: Int = 0
    var video_id: Int = 0
    var title: String = ""
    var coins: Int = 0
    private var is_vip: Int = 0

    fun get_is_vip() = is_vip
}
