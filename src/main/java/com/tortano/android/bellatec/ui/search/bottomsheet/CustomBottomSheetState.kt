/*
 * Immutable pairing of a sheet type and an action, which defaults to CATEGORIES and hidden.
 */
package com.tortano.android.bellatec.ui.search.bottomsheet

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CustomBottomSheetState(
    val bottomSheetType: BottomSheetType = BottomSheetType.CATEGORIES,
    val bottomSheetActionType: BottomSheetAction = BottomSheetAction.HIDE
)
