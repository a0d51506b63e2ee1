package com.tortano.android.bellatec.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The search bar's slots: its text field, the filter, category and discount toggles and the reset button. Default
 * uses the library's own Default* composables; isDisabled hides the bar.
 */
data class SearchBarStyle(
    val isDisabled: Boolean = false,
    val searchTextField: @Composable (String, Modifier, (String) -> Unit) -> Unit =
        `ComposableSingletons$FlyerStyleKt`.lambda_1,
    val filterToggleStyle: @Composable (Boolean, Boolean, Modifier, () -> Unit, () -> Unit) -> Unit =
        `ComposableSingletons$FlyerStyleKt`.lambda_2,
    val categoryToggleStyle: @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit =
        `ComposableSingletons$FlyerStyleKt`.lambda_3,
    val discountToggleStyle: @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit =
        `ComposableSingletons$FlyerStyleKt`.lambda_4,
    val resetButton: @Composable (Modifier) -> Unit = `ComposableSingletons$FlyerStyleKt`.lambda_5,
) {
    companion object {
        val Default = SearchBarStyle()
    }
}

/**
 * The page indicator's style; isDisabled hides it.
 */
data class PageIndicatorStyle(
    val isDisabled: Boolean = false,
) {
    companion object {
        val Default = PageIndicatorStyle()
    }
}
