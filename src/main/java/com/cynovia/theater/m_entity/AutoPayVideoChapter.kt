package com.cynovia.theater.m_entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The auto-buy setting of a video series, kept on this device. */
@Entity(tableName = "auto_pay_video_chapter")
class AutoPayVideoChapter(@PrimaryKey var video_id: Int, var flag: Int = 0)
