/*
 * Carousel display settings: effect name, controls visibility, auto-scroll toggle and interval,
 * and transition duration.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CarouselConfig(
    val animationEffect: String,
    val showControls: Boolean,
    val shouldAutoScroll: Boolean,
    val autoScrollInterval: Double,
    val transitionDuration: Double
)
