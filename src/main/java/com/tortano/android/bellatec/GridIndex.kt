/*
 * Identifies one cell in a grid by its row and column.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GridIndex(val row: Int, val column: Int)
