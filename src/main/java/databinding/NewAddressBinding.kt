/*
 * Holds the views of the new-address form: a title bar, four text inputs, two icons for the
 * default choice and the save button.
 */
package databinding

import android.view.View
import android.widget.EditText
import binding.BaseBinding
import com.cynovia.theater.R

/** Binding of layout new_address. */
class NewAddressBinding(root: View) : BaseBinding(root) {
    val titleBar = TitleBarBinding(root.findViewById(R.id.titleBar))
    val nameInput: EditText = root.findViewById(R.id.nameInput)
    val phoneInput: EditText = root.findViewById(R.id.phoneInput)
    val addressInput: EditText = root.findViewById(R.id.addressInput)
    val remarkInput: EditText = root.findViewById(R.id.remarkInput)
    /**
     * The unchecked and checked states are two separate views, so showing one state means setting
     * the visibility of both.
     */
    val uncheckedIcon: View = root.findViewById(R.id.uncheckedIcon)
    val checkedIcon: View = root.findViewById(R.id.checkedIcon)
    val saveButton: View = root.findViewById(R.id.saveButton)
}
