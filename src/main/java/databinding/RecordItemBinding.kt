/*
 * Binds a RecordInfo row: its title, its coin count as plain digits and its time formatted with
 * the AppConstants date-time pattern.
 */
package databinding

import android.view.View
import android.widget.TextView
import app.storage.AppConstants
import binding.BaseBinding
import com.cynovia.theater.R
import com.cynovia.theater.m_entity.RecordInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Binding of a record row (layout item_record): what it was for, its coins, its time. */
class RecordItemBinding(root: View) : BaseBinding(root) {
    private val titleText: TextView = root.findViewById(R.id.recordTitle)
    private val coinsText: TextView = root.findViewById(R.id.recordCoins)
    private val timeText: TextView = root.findViewById(R.id.recordTime)

    override fun show(item: Any?) {
        val record = item as RecordInfo
        titleText.text = record.title
        coinsText.text = record.coins.toString()
        // record.time holds seconds, so it is multiplied by 1000 for Date: 1700000000 becomes
        // 1700000000000 ms. SimpleDateFormat formats it in the device's default time zone.
        timeText.text = SimpleDateFormat(AppConstants.DATE_TIME_PATTERN, Locale.US).format(Date(record.time * 1000))
    }
}
