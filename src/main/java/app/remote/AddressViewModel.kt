/*
 * Connects the UI to address storage by forwarding each call to the repository inside
 * viewModelScope, so pending work is cancelled when this ViewModel is cleared. Only the insert id
 * and the default address come back as results, and they are pushed into MutableLiveData for
 * observers. Other writes return nothing here, so their effect shows up only through addressList,
 * the repository's own LiveData.
 */
package app.remote

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynovia.theater.m_db.AddressRepository
import com.cynovia.theater.m_db.entity.AddressInfo
import kotlinx.coroutines.launch

class AddressViewModel(private val repository: AddressRepository ) : ViewModel() {
    val addressList: LiveData<List<AddressInfo>> = repository.addressList
    /**
     * Created on first access, so an observer and a later assignment share this one instance.
     */
    val insertId: MutableLiveData<Long> by lazy { MutableLiveData() }
    val addressCount: MutableLiveData<Int> by lazy { MutableLiveData() }
    val defaultAddressInfo: MutableLiveData<AddressInfo> by lazy { MutableLiveData() }


    fun insertAddress(addressInfo: AddressInfo) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly instead of
            // postValue is allowed here.
            insertId.value= repository.insert(addressInfo)
        }
    }

    fun deleteAddress(addressId: Int) {
        viewModelScope.launch {
            repository.deleteAddress(addressId)
        }
    }
    fun insertAllAddress(addressList: List<AddressInfo>) {
        viewModelScope.launch {
            repository.insertAll(addressList)
        }
    }
    fun updateAddress(addressList: List<AddressInfo>) {
        viewModelScope.launch {
            repository.updateAddress(addressList)
        }
    }
    fun deleteAll() {
        viewModelScope.launch {
            repository.deleteAll()
        }
    }
    fun updateAllAddress(addressList: List<AddressInfo>) {
        viewModelScope.launch {
            repository.updateAllAddress(addressList)
        }
    }

    // Only logs the repository's list of all addresses
    fun getAllAddress() {
        viewModelScope.launch {
            val a= repository.getAllList()
            Log.d("test4","a=$a")
        }
    }

    fun getDefaultAddress() {
        viewModelScope.launch {
            defaultAddressInfo.value= repository.getDefaultAddress()
        }
    }

    // Launches an empty coroutine
    fun test1() {
        viewModelScope.launch { }
    }
}
