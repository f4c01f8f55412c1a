/*
 * One shared Gson turns values into JSON and back; ApiClient parses replies with it too.
 */
package app.json

import com.google.gson.Gson

object JsonHelper {
    val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
