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
        { query, modifier, onQueryChange -> DefaultSearchTextField(query, modifier, onQueryChange) },
    val filterToggleStyle: @Composable (Boolean, Boolean, Modifier, () -> Unit, () -> Unit) -> Unit =
        { isChecked, isHighlighted, modifier, onClear, onToggle ->
            DefaultFilterToggle(isChecked, isHighlighted, modifier, onClear, onToggle)
        },
    val categoryToggleStyle: @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit =
        { isChecked, isHighlighted, onClear, onToggle -> DefaultCategoryToggle(isChecked, isHighlighted, onClear, onToggle) },
    val discountToggleStyle: @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit =
        { isChecked, isHighlighted, onClear, onToggle -> DefaultDiscountToggle(isChecked, isHighlighted, onClear, onToggle) },
    val resetButton: @Composable (Modifier) -> Unit = { modifier -> DefaultResetButton(modifier) },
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
