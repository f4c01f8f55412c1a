package com.android.baselib.network.protocol

import java.net.URLEncoder

/**
 * One request to the content server: its method and fields. build() gives them as the form text
 * "s=<method>&key=value..." that travels in the data header (see ApiClient).
 */
class RequestArgs(private val method: String) {
    private val fields = LinkedHashMap<String, String>()

    fun add(key: String, value: String?): RequestArgs {
        fields[key] = value ?: ""
        return this
    }

    fun build(): String = (listOf("s" to method) + fields.toList())
        .joinToString("&") { (k, v) -> "${encode(k)}=${encode(v)}" }

    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

    companion object {
        /** A request that also names the client platform as os_type. */
        @JvmStatic
        fun getOsType(method: String, osType: String) = RequestArgs(method).add("os_type", osType)
    }
}
