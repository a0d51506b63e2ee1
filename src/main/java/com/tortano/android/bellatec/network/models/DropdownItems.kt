/*
 * Carries dropdown option lists and two text values as nullable properties. Each property is bound
 * to the JSON key in its Moshi @Json name and is null until set. The class is also a HashMap of
 * String to Any, which holds a separate set of entries beside the properties. Equality, hashing
 * and the text form are written by hand over the eight properties only.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class DropdownItems(
    @Json(name = "categories")
    val categories: List<Category>? = null,
    @Json(name = "waysToSave")
    val waysToSave: List<String>? = null,
    @Json(name = "healthyChoices")
    val healthyChoices: List<String>? = null,
    @Json(name = "productOrigin")
    val productOrigin: List<String>? = null,
    @Json(name = "points")
    val points: String? = null,
    @Json(name = "memberPrice")
    val memberPrice: String? = null,
    @Json(name = "brandDescriptions")
    val brandDescriptions: List<String>? = null,
    @Json(name = "brandDescriptionsFr")
    val brandDescriptionsFr: List<String>? = null
) : HashMap<String, Any>() {
    /**
     * Each map override below returns the HashMap result unchanged, so map behaviour is that of a
     * plain HashMap and is independent of the declared properties.
     */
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

    /**
     * Two instances are equal when all eight properties match, nulls included. Map entries are not
     * compared, so objects whose map contents differ can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownItems) return false

        if (categories != other.categories) return false
        if (waysToSave != other.waysToSave) return false
        if (healthyChoices != other.healthyChoices) return false
        if (productOrigin != other.productOrigin) return false
        if (points != other.points) return false
        if (memberPrice != other.memberPrice) return false
        if (brandDescriptions != other.brandDescriptions) return false
        if (brandDescriptionsFr != other.brandDescriptionsFr) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier chain over the same fields as equals, with null counting as 0. If only
        // points is "a" (hash 97), the three later fields each multiply by 31, giving 3007, 93217
        // and then 2889727.
        var result = categories?.hashCode() ?: 0
        result = 31 * result + (waysToSave?.hashCode() ?: 0)
        result = 31 * result + (healthyChoices?.hashCode() ?: 0)
        result = 31 * result + (productOrigin?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        result = 31 * result + (memberPrice?.hashCode() ?: 0)
        result = 31 * result + (brandDescriptions?.hashCode() ?: 0)
        result = 31 * result + (brandDescriptionsFr?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the eight properties, never the map entries.
     */
    override fun toString(): String {
        return "DropdownItems(categories=$categories, waysToSave=$waysToSave, healthyChoices=$healthyChoices, productOrigin=$productOrigin, points=$points, memberPrice=$memberPrice, brandDescriptions=$brandDescriptions, brandDescriptionsFr=$brandDescriptionsFr)"
    }
}
