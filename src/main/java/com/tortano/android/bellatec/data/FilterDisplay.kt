/*
 * Names three choices, NONE, CATEGORY and DISCOUNT, each carrying no data.
 */
package com.tortano.android.bellatec.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterDisplay {
    NONE,
    CATEGORY,
    DISCOUNT
}
