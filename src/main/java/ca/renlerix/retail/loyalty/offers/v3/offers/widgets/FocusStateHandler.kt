/*
 * Copies the isFocused flag of each focus change into a shared boolean state, such as the one
 * SearchBarContent reads to hide its icon.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusStateHandler(
    private val focusedState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        focusedState.value = focusState.isFocused
    }
}
