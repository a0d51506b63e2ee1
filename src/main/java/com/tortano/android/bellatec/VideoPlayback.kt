/*
 * Holds video playback settings; by default a video autoplays after a 2.0 delay, loops, plays
 * audio and shows controls.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public data class VideoPlayback(
    val autoplayDelay: Double = 2.0,
    val shouldAutoplay: Boolean = true,
    val shouldLoop: Boolean = true,
    val isAudioEnabled: Boolean = true,
    val showControls: Boolean = true
)
