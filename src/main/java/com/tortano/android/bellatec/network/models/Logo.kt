/*
 * Moshi model for a logo's alternative text and its Size.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * JSON key size fills propertySize, and extending HashMap makes each Logo a mutable map as well.
 */
@Instrumented
data class Logo (
    @Json(name = "altText")
    val altText: String? = null,

    @Json(name = "size")
    val propertySize: Size? = null
) : HashMap<String, Any?>()
