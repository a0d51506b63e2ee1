/*
 * Draws an outlined single-line search field that keeps its own text and focus in remembered
 * state. Typing updates the text and calls onSearch only while searchActive is false, so the first
 * keystroke can switch the screen into search mode. The keyboard's search action goes through
 * KeyboardActionsHandler with the text, the focus manager and onSearchSubmit. The clear icon shows
 * only while the text is non-empty and resets it to empty without calling any callback.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import ca.renlerix.retail.flyers.R
import app.compose.semantics.bodyText

/**
 * The store locator's address search: typing opens the search, the keyboard's search key submits the text and the
 * clear icon empties it.
 */
@Composable
fun SearchBar(
    modifier: Modifier?,
    hint: String?,
    searchActive: Boolean,
    onSearch: () -> Unit,
    onSearchSubmit: (String) -> Unit,
) {
    // Remembered, so the text survives recomposition but starts empty again whenever the bar
    // leaves and re-enters the composition.
    val text = remember { mutableStateOf("") }
    // Written by FocusStateListener each time the field's focus changes.
    val focused = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // A null modifier falls back to a bare Modifier, and a null hint falls back to the search_hint
    // string.
    OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it; if (!searchActive) onSearch() },
        modifier = (modifier ?: Modifier).fillMaxWidth().testTag("changeStoreSearchText")
            .onFocusChanged(FocusStateListener(focused)),
        placeholder = { bodyText(hint ?: stringResource(R.string.search_hint)) },
        leadingIcon = { Icon(Icons.Filled.Search, "Search") },
        trailingIcon = {
            if (text.value.isNotEmpty()) IconButton(onClick = { text.value = "" }) { Icon(Icons.Filled.Close, "Clear") }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = KeyboardActionsHandler(text, focusManager, onSearchSubmit)),
        colors = TextFieldDefaults.outlinedTextFieldColors(backgroundColor = Color.White),
    )
}
