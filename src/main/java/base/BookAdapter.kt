/*
 * Shows cached books, and in edit mode lets row taps toggle each book's select flag and a
 * selection set keyed by book id, reporting the total, the selected count and a copy of that set
 * to the SelectionListener.
 */
package base

import adapters.ItemAdapter
import android.view.View
import androidx.databinding.ViewDataBinding
import com.cynovia.theater.BR
import com.cynovia.theater.R
import com.cynovia.theater.m_db.entity.Book
import databinding.BookItemBinding
import listeners.SelectionListener

/** The cached books; in edit mode each row shows its check box and a tap selects or unselects it. */
class BookAdapter : ItemAdapter<Book>(BR.item, R.layout.item_download_book) {
    private var editMode = false
    private val selectedMap = HashMap<Int, Int>()
    private var selectionListener: SelectionListener? = null

    /**
     * Calls no notify; rows change as they are bound again.
     */
    fun setEditMode(edit: Boolean) {
        editMode = edit
    }

    fun getSelectedMap() = selectedMap

    fun setSelectionListener(listener: SelectionListener) {
        selectionListener = listener
    }

    override fun bindItem(binding: ViewDataBinding, item: Book, position: Int) {
        val check = (binding as BookItemBinding).selectBox
        check.visibility = if (editMode) View.VISIBLE else View.GONE
        // Outside edit mode the row keeps ItemAdapter's tap handler.
        if (!editMode) return
        binding.root.setOnClickListener {
            item.select = !item.select
            if (item.select) selectedMap[item.id] = item.id else selectedMap.remove(item.id)
            notifyItemChanged(position)
            // A copy, so the listener cannot change the adapter's map.
            selectionListener?.updateSelection(itemCount, selectedMap.size, HashMap(selectedMap))
        }
    }
}
