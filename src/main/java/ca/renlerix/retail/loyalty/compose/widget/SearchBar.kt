/*
 * Draws the rewards search field as a stateless text field: the query and the active flag come
 * from the caller, and every edit, clear and focus change is reported back. A null query shows as
 * empty and hides the clear button.
 */
package ca.renlerix.retail.loyalty.compose.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import app.ui.typography.Spacing

/**
 * Search field of the rewards transactions: each change goes to [onQueryChange], the clear button
 * (shown while there is a query) to [onClear], focus changes to [isFocused] and [onActiveChange].
 */
@Composable
fun SearchBar(
    hint: String,
    isFocused: MutableState<Boolean>,
    isActive: State<Boolean?>,
    query: String?,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    onActiveChange: (Boolean) -> Unit,
) {
    OutlinedTextField(
        value = query.orEmpty(),
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.SMALL_16.space)
            .testTag("Rewards:searchBar")
            .onFocusChanged {
                isFocused.value = it.isFocused
                // onActiveChange fires only when focus disagrees with the active flag, with null
                // counting as inactive. Gaining focus while isActive is false or null reports
                // true, losing it while true reports false, and a repeated focus event reports
                // nothing.
                if (it.isFocused != (isActive.value == true)) onActiveChange(it.isFocused)
            },
        placeholder = { Text(hint) },
        singleLine = true,
        trailingIcon = if (query.isNullOrEmpty()) null else ({ TextButton(onClick = onClear) { Text("X") } }),
    )
}
