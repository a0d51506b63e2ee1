/*
 * Pairs an integer discount amount with a checked flag that can change.
 */
package com.tortano.android.bellatec.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DiscountFilterData(val discountAmount: Int, var isChecked: Boolean)
