/*
 * Sends the account's address requests: each method builds a RequestArgs form on
 * ApiClient.newRequest, which already holds the stored token, adds its fields, and sends it
 * through the matching ApiService call, whose reply reaches the callback with the attached view.
 */
package app.remote

import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.network.protocol.RequestArgs
import com.cynovia.theater.m_db.entity.AddressInfo
import com.cynovia.theater.m_entity.NetworkAddressInfo
import com.cynovia.theater.m_entity.SimpleReturn
import io.reactivex.functions.BiConsumer

/**
 * The account's addresses on the server. isDefault and addressType are "1" for the default address,
 * sent as is_default.
 */
class AddressPresenter<V> : BaseApiPresenter<V>() {

    fun loadAddresses(notify: BiConsumer<in V, in BaseListInfo<NetworkAddressInfo>>) {
        // Only s and token travel, as "s=App.Address.AddressList&token=..." once URL-encoded.
        val request = ApiClient.newRequest("App.Address.AddressList").build()
        requestWithView(service(ApiService::class.java).getAddressList(request), notify)
    }

    fun addAddress(country: String, address: String, phone: String, name: String, remark: String, addressType: String,
                   notify: BiConsumer<in V, in AddressInfo>) {
        // addressType fills the is_default field.
        val request = fields(ApiClient.newRequest("App.Address.Add"), country, address, phone, name, remark, addressType)
        requestWithView(service(ApiService::class.java).getAddAddress(request), notify)
    }

    fun saveAddress(id: String, country: String, address: String, phone: String, name: String, remark: String, isDefault: String,
                    notify: BiConsumer<in V, in AddressInfo>) {
        // id is added before the shared fields, so the form reads s, token, id, then country
        // through is_default, in that order.
        val request = fields(ApiClient.newRequest("App.Address.Edit").add("id", id), country, address, phone, name, remark, isDefault)
        requestWithView(service(ApiService::class.java).getEditAddress(request), notify)
    }

    fun deleteAddress(id: String, notify: BiConsumer<in V, in SimpleReturn>) {
        val request = ApiClient.newRequest("App.Address.Del").add("id", id).build()
        requestWithView(service(ApiService::class.java).getDelAddress(request), notify)
    }

    /**
     * Fields keep the order they are added, and build() URL-encodes values, so a name "A B" is
     * sent as "name=A+B".
     */
    private fun fields(request: RequestArgs, country: String, address: String, phone: String,
                       name: String, remark: String, isDefault: String) =
        request.add("country", country).add("address", address).add("phone", phone).add("name", name)
            .add("remark", remark).add("is_default", isDefault).build()
}
