/*
 * Room queries on the address table. Two reads return every address with the default one first:
 * one as LiveData that emits again when the table changes, one as a plain list. There are also a
 * default lookup, inserts that overwrite by id, an update and deletes.
 */
package com.cynovia.theater.m_db.m_dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cynovia.theater.m_db.entity.AddressInfo

@Dao
interface AddressDao {
    /**
     * Sorting defaultAddress DESC puts the row with 1 ahead of rows with 0, and id breaks ties.
     */
    @Query("SELECT * FROM address ORDER BY defaultAddress DESC, id")
    fun getAll(): LiveData<List<AddressInfo>>

    @Query("SELECT * FROM address ORDER BY defaultAddress DESC, id")
    fun getAllList(): List<AddressInfo>

    /**
     * Returns null when no row has defaultAddress 1.
     */
    @Query("SELECT * FROM address WHERE defaultAddress = 1 LIMIT 1")
    fun getDefaultAddress(): AddressInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(addressInfo: AddressInfo): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(addressList: List<AddressInfo>)

    @Update
    fun update(addressList: List<AddressInfo>)

    @Query("DELETE FROM address")
    fun deleteAll()

    /**
     * Returns the number of rows removed, which is 0 when no address had this id.
     */
    @Query("DELETE FROM address WHERE id = :id")
    fun delete(id: Int): Int
}
