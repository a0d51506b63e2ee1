/*
 * Serves as a keyboard action callback that hands the current text state to the submit callback
 * and then clears focus.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class KeyboardActionsHandler(
    private val textState: MutableState<String>,
    private val focusManager: FocusManager,
    private val onSubmit: (String) -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        val text = textState.value
        // Runs first, while the field still holds focus.
        onSubmit.invoke(text)
        focusManager.clearFocus()
    }
}
