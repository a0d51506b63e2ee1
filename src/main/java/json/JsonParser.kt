package json

import com.google.gson.Gson

/** Reads response JSON into the given class with Gson; callers reach it under several names. */
object JsonParser {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> parse(json: String?, type: Class<T>): T = fromJson(json, type)

    @JvmStatic
    fun <T> fromJsonResponse(json: String?, type: Class<T>): T = fromJson(json, type)
}
