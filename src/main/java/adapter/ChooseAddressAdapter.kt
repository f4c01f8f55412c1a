/*
 * Shows address rows through ItemAdapter's item_address binding and, on a row tap, passes that
 * row's AddressInfo to the listener given at construction.
 */
package adapter

import adapters.ItemAdapter
import android.view.View
import base.OnAddressSelectedListener
import com.cynovia.theater.BR
import com.cynovia.theater.R
import com.cynovia.theater.m_db.entity.AddressInfo

/** The addresses of the account; a tap hands the address to [listener]. */
class ChooseAddressAdapter(listener: OnAddressSelectedListener) : ItemAdapter<AddressInfo>(BR.item, R.layout.item_address) {
    init {
        setOnItemClickListener(object : OnItemClickListener<AddressInfo> {
            override fun onItemClick(view: View, data: AddressInfo, position: Int) = listener.onAddressSelected(data)
        })
    }

    /**
     * Replaces all rows with a copy of items and redraws the whole list.
     */
    fun setItems(items: List<AddressInfo>) = setData(items)
}
