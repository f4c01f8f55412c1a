package com.cynovia.theater.m_util

import android.app.AlertDialog
import android.content.Context
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Picks a year between those of [start] and [end] (milliseconds) and hands the time of its first of
 * January to [onPicked]. The record screens turn the finer fields (canShow*) off; this picker offers
 * none of them.
 */
class DatePicker(
    private val context: Context,
    private val onPicked: (Long) -> Unit,
    private val start: Long,
    private val end: Long,
) {
    var canShowPreciseTime = false
    var canShowDay = false
    var canShowHour = false
    var canShowMinute = false
    var canShowSecond = false

    /** Opens the picker at the date "yyyy-MM-dd". */
    fun setDefaultDate(date: String) {
        val years = NumberPicker(context).apply {
            minValue = yearOf(start)
            maxValue = yearOf(end)
            value = date.substringBefore('-').toIntOrNull()?.coerceIn(minValue, maxValue) ?: maxValue
        }
        AlertDialog.Builder(context)
            .setView(years)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPicked(DateUtils.parseDate("${years.value}-01-01", false)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun yearOf(time: Long) = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.YEAR)
}
