/*
 * Carries the filters of a product search as optional values, each bound by Moshi to the JSON key
 * named in its @Json annotation. Every field defaults to null, so a caller sets only the filters
 * it needs, such as SearchModel(text = "milk", halal = true). Lists hold filters that take several
 * values, such as categories or SKUs, while each Boolean? flag has three states: true, false, or
 * unset.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * The class also extends HashMap<String, Any>, but its constructor puts nothing into the map, and
 * the generated equals and hashCode compare the constructor properties rather than map entries.
 */
@Instrumented
data class SearchModel(@Json(name="pageNo")
                       val pageNo: List<Int>? = null,

                       @Json(name="blockNo")
                       val blockNo: List<Int>? = null,

                       @Json(name="saving")
                       val saving: Int? = null,

                       @Json(name="category")
                       val category: List<String>? = null,

                       @Json(name="subCategory")
                       val subCategory: List<String>? = null,

                       @Json(name="sku")
                       val sku: List<String>? = null,

                       @Json(name="text")
                       val text: String? = null,

                       @Json(name="waysToSave")
                       val waysToSave: List<String>? = null,

                       @Json(name="madeInQuebec")
                       val madeInQuebec: Boolean? = null,

                       @Json(name="productOrigin")
                       val productOrigin: List<String>? = null,

                       @Json(name="healthyChoices")
                       val healthyChoices: List<String>? = null,

                       @Json(name="points")
                       val points: Boolean? = null,

                       @Json(name="rabaisMM")
                       val rabaisMM: Boolean? = null,

                       @Json(name="cedar")
                       val cedar: Boolean? = null,

                       @Json(name="halal")
                       val halal: Boolean? = null,

                       @Json(name="beWell")
                       val beWell: Boolean? = null,

                       @Json(name="brandDescriptions")
                       val brandDescriptions: List<String>? = null): HashMap<String, Any>()
