/*
 * Pairs a rectangle, given as x, y, width and height, with a url.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VideoRegion(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val url: String
)
