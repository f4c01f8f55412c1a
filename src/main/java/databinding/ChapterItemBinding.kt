/*
 * Binds a cached BookChapter to a row by showing its title. Any other item type fails the cast.
 */
package databinding

import android.view.View
import android.widget.TextView
import binding.BaseBinding
import com.cynovia.theater.R
import com.cynovia.theater.m_db.entity.BookChapter

/** Binding of layout novel_chapter_all_item_v: a cached chapter (variable chapterCacheItem). */
class ChapterItemBinding(root: View) : BaseBinding(root) {
    private val titleText: TextView = root.findViewById(R.id.chapterTitle)

    override fun show(item: Any?) {
        titleText.text = (item as BookChapter).title
    }
}
