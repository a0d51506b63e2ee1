/*
 * Holds optional row and column counts read from JSON; either may be null, so no grid size is
 * guaranteed.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class Grid(
    @Json(name = "rowCount")
    val rowCount: Int? = null,

    @Json(name = "colCount")
    val colCount: Int? = null
) : HashMap<String, Any>()
