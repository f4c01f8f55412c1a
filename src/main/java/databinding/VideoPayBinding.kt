/*
 * Looks up the views of the locked-episode pay dialog in an inflated video_pay tree, so callers
 * reach them as typed fields. Each field is read once, at construction, with findViewById, so the
 * root must already hold every listed id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.BaseBinding
import com.cynovia.theater.R

/** Binding of layout video_pay, the pay dialog of a locked episode (root menu_wrap_layout). */
class VideoPayBinding(root: View) : BaseBinding(root) {
    val titleText: TextView = root.findViewById(R.id.titleText)
    val coinBalanceText: TextView = root.findViewById(R.id.coinBalanceText)
    val priceText: TextView = root.findViewById(R.id.priceText)
    val coinBuyButton: View = root.findViewById(R.id.coinBuyButton)
    val vipButton: View = root.findViewById(R.id.vipButton)
    val vipText: TextView = root.findViewById(R.id.vipText)
    /**
     * Clicking the unchecked view makes the checked one visible, as the pay dialog tests expect.
     */
    val autoPayUncheckedView: View = root.findViewById(R.id.autoPayUncheckedView)
    val autoPayCheckedView: View = root.findViewById(R.id.autoPayCheckedView)
    val prevChapterButton: View = root.findViewById(R.id.prevChapterButton)

    companion object {
        // With attachToParent true and a parent given, the inflater returns the parent, so the
        // lookups search the whole parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            VideoPayBinding(inflater.inflate(R.layout.video_pay, parent, attachToParent))
    }
}
