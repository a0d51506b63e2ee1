package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 *
 * @param resolution Iris endpoint for getting resolutions.
 * @param aspectRatio Iris Asset aspect ratio.
 * @param image Path to image on iris.
 * @param url URL for basebar action.
 * @param mobileUrl Mobile URL for basebar action.
 */

@Instrumented
data class Basebar (

    @Json(name = "resolution")
    val resolution: kotlin.Int? = null,

    @Json(name = "aspectRatio")
    val aspectRatio: kotlin.Float? = null,

    @Json(name = "image")
    val image: kotlin.String? = null,

    @Json(name = "url")
    val url: kotlin.String? = null,

    @Json(name = "mobileUrl")
    val mobileUrl: kotlin.String? = null

) : HashMap<kotlin.String, kotlin.Any?>() {
}
