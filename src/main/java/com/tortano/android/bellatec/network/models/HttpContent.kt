/*
 * Wraps an optional list of header key-value pairs taken from the JSON headers key; it is null
 * when that key is absent.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class HttpContent(

    @Json(name = "headers")
    val headers: List<StringStringIEnumerableKeyValuePair>? = null
) : HashMap<String, Any>()
