/*
 * Models a response as a data class that is also a mutable HashMap from String to Any, with each
 * @Json annotation giving a constructor property its JSON key. Every map override forwards
 * straight to HashMap, so stored entries behave as in a plain map. Equality, hashing and the
 * string form are written by hand and read only the four properties, so instances whose map
 * entries differ still compare equal.
 */
package com.tortano.android.bellatec.network.models

import com.squareup.moshi.Json

data class Response(
    @Json(name = "statusCode") val statusCode: HttpStatusCode? = null,

    @Json(name = "isSuccessStatusCode") val isSuccessStatusCode: Boolean? = null,

    @Json(name = "body") val body: HttpContent? = null,

    @Json(name = "headers") val headers: List<StringStringIEnumerableKeyValuePair>? = null
): HashMap<String, Any>() {

    override val size: Int
        get() = super.size

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys
    override val values: MutableCollection<Any>
        get() = super.values

    override fun get(key: String): Any? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: Any): Any {
        return super.getOrDefault(key, defaultValue)
    }

    /**
     * Delegate to the hash map super call.
     */
    override fun remove(key: String): Any? {
        return super.remove(key)
    }

    override fun remove(key: String, value: Any): Boolean {
        return super.remove(key, value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Response

        if (statusCode != other.statusCode) return false
        if (isSuccessStatusCode != other.isSuccessStatusCode) return false
        if (body != other.body) return false
        if (headers != other.headers) return false

        return true
    }

    /**
     * Starts from 0 for a null statusCode and folds in each later property with the 31 multiplier;
     * with only isSuccessStatusCode set to true, the steps give 1231, then 38161, then 1182991.
     */
    override fun hashCode(): Int {
        var result = statusCode?.hashCode() ?: 0
        result = 31 * result + (isSuccessStatusCode?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Response(statusCode=$statusCode, isSuccessStatusCode=$isSuccessStatusCode, body=$body, headers=$headers)"
    }
}
