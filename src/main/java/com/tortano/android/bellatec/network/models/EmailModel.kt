/*
 * Carries a deal, store id, language, shopping list and a `to` value as nullable properties, each
 * bound to the JSON key in its @Json name and null until set. It also extends HashMap of String to
 * Any, and its map overrides only forward to HashMap. No equals, hashCode or toString is written
 * here, so the data class generates them from the five properties alone, leaving map entries out.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class EmailModel(
    @Json(name = "deal")
    val deal: String? = null,
    @Json(name = "storeId")
    val storeId: String? = null,
    @Json(name = "lang")
    val lang: String? = null,
    @Json(name = "shoppingList")
    val shoppingList: List<ShoppingList>? = null,
    @Json(name = "to")
    val to: String? = null
) : HashMap<String, Any>() {
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() {
            return super.entries
        }
    override val keys: MutableSet<String>
        get() {
            return super.keys
        }
    override val size: Int
        get() {
            return super.size
        }
    override val values: MutableCollection<Any>
        get() {
            return super.values
        }

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun get(key: String): Any? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: Any): Any {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: String): Any? {
        return super.remove(key)
    }

    override fun remove(key: String, value: Any): Boolean {
        return super.remove(key, value)
    }
}
