/*
 * Links a product sku to the regions that can be clicked for it.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ClickableProduct (
    val sku: String,
    val clickRegions: List<ClickRegion>
)
