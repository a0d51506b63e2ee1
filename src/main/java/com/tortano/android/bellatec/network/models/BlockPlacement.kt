package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 *
 * @param visible If artboard should display.
 * @param order What position in the order of artboards it is.
 * @param coordinates Coordinates of the positions in the artboard, the first 4 are always main image and the next 4 are mobile image the order is top left x, top left y, bottom right x, bottom right y.
 */

@Instrumented
data class BlockPlacement (

    @Json(name = "visible")
    val visible: kotlin.Boolean? = null,

    @Json(name = "order")
    val order: kotlin.Int? = null,

    @Json(name = "coordinates")
    var coordinates: kotlin.collections.List<kotlin.Int>? = null

) : HashMap<kotlin.String, kotlin.Any?>() {
}
