/*
 * Moshi-mapped envelope for a JSON result, holding its content type, status code, serializer
 * settings and payload, each null when absent.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * Untyped serializerSettings and value decode into generic maps, lists or primitives.
 */
@Instrumented
data class JsonResult(
    @Json(name="contentType")
    val contentType: String? = null,

    @Json(name="serializerSettings")
    val serializerSettings: Any? = null,

    @Json(name="statusCode")
    val statusCode: Int? = null,

    @Json(name="value")
    val value: Any? = null
)
