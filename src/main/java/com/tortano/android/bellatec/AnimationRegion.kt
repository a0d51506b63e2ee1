/*
 * Rectangle given by x, y, width and height, with an animation url, an optional sku and playback
 * settings.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AnimationRegion(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val url: String,
    val sku: String?,
    val config: AnimationConfiguration
)
