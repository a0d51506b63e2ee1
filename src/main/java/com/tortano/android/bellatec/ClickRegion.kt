/*
 * A rectangle given by x, y, width and height, with an optional event attached.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.ui.Event

@Instrumented
data class ClickRegion (
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val value: Event?
)
