/*
 * Binds one AddressInfo to a list row: name and phone on one line, the address below, and a
 * default badge.
 */
package databinding

import android.view.View
import android.widget.TextView
import binding.BaseBinding
import com.cynovia.theater.R
import com.cynovia.theater.m_db.entity.AddressInfo

/** Binding of layout item_address: one address of the list. */
class AddressItemBinding(root: View) : BaseBinding(root) {
    private val nameText: TextView = root.findViewById(R.id.addressName)
    private val addressText: TextView = root.findViewById(R.id.addressText)
    private val defaultText: View = root.findViewById(R.id.addressDefault)

    /**
     * The item must be an AddressInfo, or the cast throws.
     */
    override fun show(item: Any?) {
        val address = item as AddressInfo
        nameText.text = "${address.name}  ${address.phone}"
        addressText.text = address.address
        // The badge shows only for defaultAddress 1; 0 or any other value hides it.
        defaultText.visibility = if (address.defaultAddress == 1) View.VISIBLE else View.GONE
    }
}
