/*
 * Copies each focus change into the shared boolean, which reads true only while the element is
 * focused.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusStateListener(
    private val focusedState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        focusedState.value = focusState.isFocused
    }
}
