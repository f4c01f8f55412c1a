package com.cynovia.theater.m_entity

import com.cynovia.theater.m_db.entity.AddressInfo

/** An address of the account as App.Address.AddressList sends it: the same fields as the stored row. */
typealias NetworkAddressInfo = AddressInfo
