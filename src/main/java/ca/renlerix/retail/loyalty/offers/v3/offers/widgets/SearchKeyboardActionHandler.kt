/*
 * Handles the search field's keyboard action by first clearing focus without forcing it, then
 * passing the query held in the shared state to onSearch.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class SearchKeyboardActionHandler(
    private val queryState: MutableState<String>,
    private val focusRequester: FocusManager,
    private val onSearch: (String) -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusRequester.clearFocus(false)
        onSearch(queryState.value)
    }
}
