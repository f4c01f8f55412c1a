package binding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Base of the view bindings, written by hand since no data-binding compiler runs here: each holds
 * the views of its layout that the code uses. An item layout's binding shows the item set as its
 * variable in show().
 */
abstract class BaseBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    private var item: Any? = null
    private var dirty = false

    open fun show(item: Any?) {}

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        item = value
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        dirty = false
        show(item)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
