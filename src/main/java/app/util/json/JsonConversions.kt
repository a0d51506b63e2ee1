package app.util.json

import com.google.gson.Gson

/** Converts the receiver, a JSON string or any object Gson can write, into an instance of type. */
fun <T> Any.convertObjectToObject(type: Class<T>): T {
    val gson = Gson()
    return gson.fromJson(if (this is String) this else gson.toJson(this), type)
}
