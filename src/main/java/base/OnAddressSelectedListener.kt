/*
 * Receives the AddressInfo of the row the user tapped in ChooseAddressAdapter.
 */
package base

import com.cynovia.theater.m_db.entity.AddressInfo

interface OnAddressSelectedListener {
    fun onAddressSelected(addressInfo: AddressInfo)
}
