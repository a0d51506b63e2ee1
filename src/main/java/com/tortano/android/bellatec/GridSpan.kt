/*
 * Records how many rows and columns an item covers in a grid.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GridSpan(val spannedRows: Int, val spannedColumns: Int)
