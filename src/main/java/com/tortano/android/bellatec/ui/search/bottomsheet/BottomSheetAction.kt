/*
 * Enum saying whether a search bottom sheet is to be shown or hidden.
 */
package com.tortano.android.bellatec.ui.search.bottomsheet

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class BottomSheetAction {
    HIDE,
    SHOW
}
