/*
 * Holds an optional background string in a data class that is also a mutable HashMap from String
 * to Any, with the @Json annotation giving the property its JSON key. Each map override forwards
 * to HashMap unchanged, so inherited entries act as in a plain map.
 */
package com.tortano.android.bellatec.network.models

import com.squareup.moshi.Json

data class ScrollButton(
    @Json(name = "background") val background: String? = null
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

    /**
     * Compares only background, so entries put into the inherited map never affect equality;
     * hashCode follows the same rule and gives 0 when background is null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ScrollButton

        if (background != other.background) return false

        return true
    }

    override fun hashCode(): Int {
        return background?.hashCode() ?: 0
    }

    /**
     * The text shows background alone and leaves out any map entries.
     */
    override fun toString(): String {
        return "ScrollButton(background=$background)"
    }
}
