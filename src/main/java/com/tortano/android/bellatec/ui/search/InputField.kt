/*
 * Wraps BasicTextField so the caller owns the text as a plain String, while the cursor and
 * selection are kept in remembered local state. On each recomposition the stored TextFieldValue is
 * merged with the caller's `value`, and the cursor follows the end of the text if it was already
 * there. Edits are written to local state first and passed to `onValueChange` only when the text
 * itself changed. The keyboard Done action clears focus, and the caller's `decorationBox` draws
 * around the inner field.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortano.android.bellatec.ui.theme.Black
import com.tortano.android.bellatec.ui.theme.LightGray

@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    innerPadding: PaddingValues = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
    decorationBox: @Composable ((@Composable (() -> Unit)) -> Unit)
) {
    // Remembered once, so the initial `value` is used only on first composition; later values from
    // the caller arrive through the copy below.
    val textFieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                text = value
            )
        )
    }

    // Keep the cursor at the end when it was there before the text changed
    val selection = if (textFieldValueState.value.isCursorAtTheEnd()) {
        // Example: stored text "ab" with the cursor at 2, caller now passes "abc", so the cursor
        // moves to 3.
        TextRange(value.length)
    } else {
        textFieldValueState.value.selection
    }
    // The text always comes from the parameter, so the caller stays the source of truth while the
    // local state only keeps the selection.
    val textFieldValue = textFieldValueState.value.copy(
        text = value, selection = selection
    )

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    BasicTextField(
        value = textFieldValue,
        onValueChange = {
            textFieldValueState.value = it
            if (value != it.text) {
                // Cursor moves or selection changes update the local state without calling the
                // caller.
                onValueChange(it.text)
            }
        },
        modifier = modifier
            .clip(RoundedCornerShape(12))
            .background(LightGray)
            .padding(innerPadding)
            .focusRequester(focusRequester)
            .semantics { contentDescription = "Message input" },
        textStyle = TextStyle(
            color = Black,
            fontSize = 14.sp,
            textDirection = TextDirection.Content
        ),
        enabled = enabled,
        singleLine = true,
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        cursorBrush = SolidColor(Black),
        decorationBox = { innerTextField -> decorationBox(innerTextField) },
    )
}

/**
 * True only for a collapsed cursor exactly at the end; a selection that ends at the last character
 * returns false.
 */
private fun TextFieldValue.isCursorAtTheEnd(): Boolean {
    val endRange = TextRange(text.length)
    return selection == endRange
}
