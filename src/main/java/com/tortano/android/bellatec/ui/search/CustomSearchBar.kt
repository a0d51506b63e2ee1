/*
 * Draws a rounded search field whose query string is owned by the caller: edits go through a
 * length check and leading-whitespace strip before reaching onQueryChange. Remembered focus state
 * drives two behaviours: onSearchStarted fires when focus is gained, and a trailing clear button
 * appears only while focused with a non-empty query. The leading icon, hint, text and clear button
 * share one row sized by weights that shrink on screens 600dp or wider. Default label and icon
 * composables and a preview supply typical content.
 */
package com.tortano.android.bellatec.ui.search

import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.ui.theme.BellaTecTheme
import com.tortano.android.bellatec.ui.theme.Black as black
import com.tortano.android.bellatec.ui.theme.Gray as gray
import com.tortano.android.bellatec.ui.theme.Grayish as grayish
import com.tortano.android.bellatec.ui.theme.LightGray as lightGray
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSearchStarted: () -> Unit = {},
    leadingIcon: @Composable RowScope.() -> Unit = {},
    hint: @Composable () -> Unit = {},
    characterLimit: Int = 32
) {
    // Remembered across recompositions so the focus callback can compare the previous focus value
    // with the new one.
    val isFocused = remember { mutableStateOf(false) }
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Null when unfocused or the query is empty, in which case nothing is drawn at the end of the
    // row.
    val trailingIcon: (@Composable RowScope.() -> Unit)? = if (isFocused.value && query.isNotEmpty()) {
        {
            // A 400dp-wide screen gives weight 1 and an 800dp screen gives 0.4, both relative to
            // the text box's weight of 8.
            val dynamicWeight = if (screenWidth < 600) 1f else 0.4f

            // Clicking sends an empty string to the caller; once the query is empty, the next
            // composition drops this button.
            IconButton(
                onClick = { onQueryChange("") },
                modifier = Modifier
                    .weight(dynamicWeight)
                    .width(20.dp)
            ) {
            }
        }
    } else null

    // Selection handles and highlighted text inside this field are drawn in black.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = black,
            backgroundColor = black
        )
    ) {
        val outerModifier = modifier
            .background(
                color = lightGray,
                shape = RoundedCornerShape(10)
            )

        InputField(
            query,
            { newValue ->
                // Input past the limit is ignored; leading whitespace is stripped
                if (newValue.length <= characterLimit) {
                    // The length check runs before stripping, so with the limit of 32 a value of
                    // two spaces plus 31 letters is rejected outright even though it would fit
                    // after stripping.
                    onQueryChange(newValue.replace("^\\s+".toRegex(), ""))
                }
            },
            outerModifier
                .onFocusChanged { focusState ->
                    if (!isFocused.value && focusState.isFocused) {
                        onSearchStarted()
                    }
                    // Updated after the check above so that the check sees the previous state.
                    isFocused.value = focusState.isFocused
                }
                .testTag("searchField")
        ) { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon()
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .weight(8f)
                ) {
                    // The hint sits in the same Box under the text and disappears as soon as the
                    // query has any character.
                    if (query.isEmpty()) {
                        hint()
                    }
                    innerTextField()
                }
                // Passing this row's scope lets the clear button's weight modifier apply.
                trailingIcon?.invoke(this)
            }
        }
    }
}

@Preview
@Composable
private fun CustomSearchBarPreview() {
    BellaTecTheme {
        CustomSearchBar(
            query = "",
            onQueryChange = { },
            modifier = Modifier,
            leadingIcon = { DefaultSearchLeadingIcon() },
            hint = { DefaultSearchLabel() }
        )
    }
}

@Composable
fun DefaultSearchLabel() {
    // Kept to one line, with an ellipsis when the localized text is too long.
    Text(
        text = stringResource(R.string.search_flyer),
        color = grayish,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    )
}

@Composable
fun RowScope.DefaultSearchLeadingIcon() {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // A 400dp screen gives the icon weight 1 and a 700dp screen gives 0.3, relative to the text
    // box's weight of 8.
    val iconWeight = if (screenWidth < 600) 1f else 0.3f

    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "Search Icon",
        modifier = Modifier
            .weight(iconWeight)
            .width(20.dp),
        tint = gray
    )
}
