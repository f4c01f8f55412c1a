package com.cynovia.theater.m_util

import app.storage.AppConstants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** The time in milliseconds of a date, "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" [withTime]. */
    fun parseDate(text: String, withTime: Boolean): Long =
        SimpleDateFormat(if (withTime) AppConstants.DATE_TIME_PATTERN else AppConstants.DATE_PATTERN, Locale.US).parse(text)!!.time

    /** The year of a time in milliseconds, as the record requests send it. */
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy", Locale.US).format(Date(time))
}
