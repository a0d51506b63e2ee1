/*
 * Holds a grid's row count, column count and aspect ratio.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Grid(val rows: Int, val columns: Int, val aspectRatio: Double)
