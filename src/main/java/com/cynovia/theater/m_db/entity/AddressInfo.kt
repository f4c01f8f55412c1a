package com.cynovia.theater.m_db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An address of the account, kept in the address table. defaultAddress is 1 for the default one. */
@Entity(tableName = "address")
class AddressInfo {
    @PrimaryKey
    var id: Int = 0
    var name: String = ""
    var phone: String = ""
    var address: String = ""
    var remark: String = ""
    var defaultAddress: Int = 0
}
