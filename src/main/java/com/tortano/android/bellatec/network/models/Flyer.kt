/*
 * Holds five nullable string fields that Moshi binds to JSON keys of the same names; each one
 * defaults to null, so a key missing from the payload leaves that property null.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class Flyer(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "assetsBaseUrl")
    val assetsBaseUrl: String? = null,

    @Json(name = "bannerId")
    val bannerId: String? = null,

    @Json(name = "version")
    val version: String? = null
) : HashMap<String, Any>()
