/*
 * Carries one nullable postMessage string, read from the JSON key of the same name and null when
 * that key is absent.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class FullScreen(

    @Json(name = "postMessage")
    val postMessage: String? = null
) : HashMap<String, Any>()
