/*
 * Passes address reads and writes straight to AddressDao, adding no logic of its own. addressList
 * is fetched once from dao.getAll() at construction, while getAllAddress queries again on each
 * call.
 */
package com.cynovia.theater.m_db

import com.cynovia.theater.m_db.entity.AddressInfo
import com.cynovia.theater.m_db.m_dao.AddressDao

class AddressRepository(private val dao: AddressDao) {
    val addressList = dao.getAll()

    fun getDefaultAddress() = dao.getDefaultAddress()

    fun updateAddress(addressList: List<AddressInfo>) {
        dao.update(addressList)
    }

    /**
     * Makes the same dao.update call as updateAddress.
     */
    fun updateAllAddress(addressList: List<AddressInfo>) {
        dao.update(addressList)
    }
    fun insertAll(addressList: List<AddressInfo>)  {
        dao.insertAll(addressList)
    }

    fun getAllAddress() = dao.getAll()


    fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Returns the Long that the DAO gives back from the insert.
     */
    fun insert(addressInfo: AddressInfo):Long {
        return dao.insert(addressInfo)
    }

    fun getAllList() = dao.getAllList()

    fun deleteAddress(id:Int) = dao.delete(id)
}
