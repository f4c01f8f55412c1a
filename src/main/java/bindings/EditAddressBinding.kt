/*
 * Holds the address editor's views, each looked up by id once when the binding is built over the
 * root.
 */
package bindings

import android.view.View
import android.widget.EditText
import binding.BaseBinding
import com.cynovia.theater.R
import databinding.TitleBarBinding

/** Binding of layout activity_edit_address. */
class EditAddressBinding(root: View) : BaseBinding(root) {
    /**
     * The included title bar gets its own binding over its view.
     */
    val titleBar = TitleBarBinding(root.findViewById(R.id.titleBar))
    val nameEdit: EditText = root.findViewById(R.id.nameEdit)
    val phoneEdit: EditText = root.findViewById(R.id.phoneEdit)
    val addressEdit: EditText = root.findViewById(R.id.addressEdit)
    val remarkEdit: EditText = root.findViewById(R.id.remarkEdit)
    /**
     * A pair of icons, off and on, for the default-address state.
     */
    val defaultOffIcon: View = root.findViewById(R.id.defaultOffIcon)
    val defaultOnIcon: View = root.findViewById(R.id.defaultOnIcon)
    val deleteButton: View = root.findViewById(R.id.deleteButton)
    val saveButton: View = root.findViewById(R.id.saveButton)
}
