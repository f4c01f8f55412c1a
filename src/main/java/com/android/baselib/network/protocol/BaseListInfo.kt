package com.android.baselib.network.protocol

/** A page of a list reply. */
class BaseListInfo<T> {
    val items: List<T>? = null
}
