/*
 * Playback settings for an animation: start delay, whether to loop, and a loop count.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AnimationConfiguration(
    val autoplayDelay: Double = 0.5,
    val shouldLoop: Boolean = true,
    val loopCount: Int = 0
)
