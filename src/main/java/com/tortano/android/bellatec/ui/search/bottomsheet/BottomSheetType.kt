/*
 * Enum naming which kind of bottom sheet is meant, including NONE.
 */
package com.tortano.android.bellatec.ui.search.bottomsheet

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class BottomSheetType {
    NONE,
    CATEGORIES,
    DISCOUNTS
}
