/*
 * Keyboard action handler that clears focus and then passes the current value of the shared text
 * state to onSearch.
 */
package ca.renlerix.retail.loyalty.compose.widget

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class KeyboardSearchAction(
    private val valueState: MutableState<String>,
    private val focusManager: FocusManager,
    private val onSearch: Function1<String, Unit>
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        // Focus is cleared before onSearch runs, so the search sees a field that is no longer
        // focused.
        focusManager.clearFocus(false)
        onSearch.invoke(valueState.value)
    }
}
