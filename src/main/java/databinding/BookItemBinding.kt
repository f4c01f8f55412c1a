/*
 * Binds a cached Book to a row with its name and a check box.
 */
package databinding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import binding.BaseBinding
import com.cynovia.theater.R
import com.cynovia.theater.m_db.entity.Book

/** Binding of layout item_download_book: a cached book and its check box. */
class BookItemBinding(root: View) : BaseBinding(root) {
    private val nameText: TextView = root.findViewById(R.id.bookName)
    /**
     * Public so callers can reach the box; show sets its checked state from select on each bind.
     */
    val selectBox: CheckBox = root.findViewById(R.id.selectBox)

    override fun show(item: Any?) {
        val book = item as Book
        nameText.text = book.name
        selectBox.isChecked = book.select
    }
}
