package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 *
 * @param resolution Iris endpoint for getting reslutions.
 * @param image Path to image on iris.
 * @param width Current width for the artboard.
 * @param height Current height of the artboard.
 */

@Instrumented
data class BlockImage (

    @Json(name = "resolution")
    val resolution: kotlin.Int? = null,

    @Json(name = "image")
    val image: kotlin.String? = null,

    @Json(name = "width")
    val width: kotlin.Float? = null,

    @Json(name = "height")
    val height: kotlin.Float? = null

) : HashMap<kotlin.String, kotlin.Any?>() {
}
