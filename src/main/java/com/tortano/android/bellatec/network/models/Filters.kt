/*
 * Decodes a filters JSON object: discount becomes a Discount model, while searchbar and category
 * stay untyped string-keyed maps, each null when absent.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class Filters(
    @param:Json(name = "searchbar")
    val searchbar: Map<String, Any>? = null,

    @param:Json(name = "discount")
    val discount: Discount? = null,

    @param:Json(name = "category")
    val category: Map<String, Any>? = null
) : HashMap<String, Any>()
