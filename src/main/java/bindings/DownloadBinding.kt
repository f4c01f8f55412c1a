/*
 * Holds the download screen's views, each looked up by id once when the binding is built over the
 * root; it overrides no show(), so the views are set directly, not through an item.
 */
package bindings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.BaseBinding
import com.cynovia.theater.R

/** Binding of layout activity_download, the offline books and the chapters of one. */
class DownloadBinding(root: View) : BaseBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyView: View = root.findViewById(R.id.emptyView)
    val editBar: View = root.findViewById(R.id.editBar)
    val selectAllText: TextView = root.findViewById(R.id.selectAllText)
    val deleteText: View = root.findViewById(R.id.deleteText)
    val chapterBar: View = root.findViewById(R.id.chapterBar)
    val chapterCountText: TextView = root.findViewById(R.id.chapterCountText)
    val sortText: TextView = root.findViewById(R.id.sortText)
}
