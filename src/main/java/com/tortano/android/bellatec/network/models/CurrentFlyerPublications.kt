/*
 * Models a response carrying a server time, a list of Publication flyers and an isEmpty flag, each
 * nullable and defaulting to null.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Extending HashMap<String, Any> keeps map entries apart from these declared properties.
 */
@Instrumented
data class CurrentFlyerPublications(

        @Json(name="serverTime")
        val serverTime: OffsetDateTime? = null,

        @Json(name="flyers")
        val flyers: List<Publication>? = null,

        @Json(name="isEmpty")
        val isEmpty: Boolean? = null

): HashMap<String, Any>()
