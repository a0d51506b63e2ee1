/*
 * Builds the offers search header: a rounded text field with search and clear icons, a filter
 * button beside it, and an optional result line below. SearchBar turns the field's events into the
 * caller's callbacks. Each edit goes to searchQueryEntered, or to searchQueryCleared once the text
 * is empty. The keyboard search key sends the current text to searchKeyInvokeHandler. SearchField
 * keeps its own saveable text and a focus flag, and that flag drives the border colour, the
 * padding, and which end icon shows and whether it can be tapped. FilterButton only forwards its
 * click.
 */
@file:JvmName("OffersSearchBar")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.loyalty.offers.R
import design.BodyText
import app.ui.typography.Spacing
import app.compose.semantics.TextType
import fonts.AppFont

/**
 * Callers must pass a non-null isSearchBarFocused, because it is unwrapped with !! when it is
 * handed to SearchField.
 */
@Composable
fun SearchBar(
    isSearchBarFocused: Boolean? = false,
    searchTerm: String?,
    filterText: String,
    searchQueryEntered: (String) -> Unit,
    searchQueryCleared: (Unit) -> Unit,
    filterClickAction: (Unit) -> Unit,
    searchResultText: String?,
    searchKeyInvokeHandler: (String) -> Unit,
) {
    val searchQuery = remember { mutableStateOf("") }
    if (isSearchBarFocused == true) {
        searchQuery.value = ""
    }

    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.TINY_8.space)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchField(
                isSearchBarFocused!!,
                searchTerm,
                { query ->
                    searchQuery.value = query
                    // An empty result means cleared, not searched. For example, deleting "a" down
                    // to "" calls searchQueryCleared(Unit) instead of searchQueryEntered("").
                    if (query.isEmpty()) searchQueryCleared(Unit) else searchQueryEntered(query)
                },
                { searchKeyInvokeHandler(it) },
                {
                    // This lambda runs on the end-icon tap. SearchField has already emptied its
                    // own text by then, so this only resets the local state and tells the caller.
                    searchQuery.value = ""
                    searchQueryCleared(Unit)
                },
                Modifier.weight(1f)
            )
            FilterButton(
                filterText = filterText,
                filterClickAction = filterClickAction
            )
        }

        // The result line is added only when the text is non-null and non-empty. Both null and ""
        // leave the column with just the search row.
        searchResultText?.let {
            if (it.isNotEmpty()) {
                BodyText(
                    it,
                    Modifier
                        .padding(top = Spacing.SMALL_16.space, bottom = Spacing.TINY_8.space)
                        .testTag("offersSearchResultText"),
                    color = colorResource(id = 2131100147)
                )
            }
        }
    }
}

@Composable
fun SearchField(
    isSearchBarFocused: Boolean,
    searchTerm: String?,
    searchbarAction: (String) -> Unit,
    searchKeyEventHandler: (String) -> Unit,
    searchQueryCleared: () -> Unit,
    modifier: Modifier,
) {
    val focusManager = LocalFocusManager.current
    // The saveable text survives recreation. searchTerm only seeds the first value, and later
    // changes to searchTerm do not replace text already held here.
    var searchString = rememberSaveable {
        mutableStateOf(searchTerm.orEmpty())
    }
    val searchIcon = painterResource(id = R.drawable.ic_search)
    val searchEndIcon = painterResource(id = R.drawable.ic_x)
    // This flag is set only from onFocusChanged. It uses plain remember, so after recreation it
    // starts false until focus events arrive.
    var isBottomBorderShowing by remember {
        mutableStateOf(false)
    }
    // When focused, the border uses the resource colour, the same one the cursor uses. Otherwise
    // it is gray.
    var bottomBorderColour = if (isBottomBorderShowing) {
        colorResource(id = 2131100242)
    } else {
        Color.Gray
    }
    val placeholderText = stringResource(id = 2132019363)
    // the inner padding only applies while the field is focused
    val startPadding = (if (isBottomBorderShowing) Spacing.TINY_8 else Spacing.NONE).space
    // When unfocused, both start and end padding fall to NONE. When focused, the start is TINY_8
    // and the end is TINY_5.
    val endPadding = (if (isBottomBorderShowing) Spacing.TINY_5 else Spacing.NONE).space

    val focusRequester = remember { FocusRequester() }

    // A focus change flips isBottomBorderShowing, which recomposes the border colour, the padding
    // and the end icon together.
    val focusModifier = modifier
        .focusRequester(focusRequester = focusRequester)
        .onFocusChanged { focusState ->
            isBottomBorderShowing = focusState.isFocused
        }

    // This is keyed on isSearchBarFocused, so it runs on first composition and on every change of
    // that value. Only a true value empties the text, and it does so without calling
    // searchbarAction, so the caller is not told.
    LaunchedEffect(isSearchBarFocused) {
        if (isSearchBarFocused) {
            searchString.value = ""
        }
    }
    // Focus is cleared before the handler runs. Through onFocusChanged this hides the clear icon,
    // and the handler still receives the text as typed.
    val keyboardActions = KeyboardActions(
        onSearch = {
            focusManager.clearFocus()
            searchKeyEventHandler(searchString.value)
        }
    )

    // onValueChange stores the new text first, so searchbarAction always receives the value just
    // entered.
    BasicTextField(
        value = searchString.value,
        onValueChange = {
            searchString.value = it
            searchbarAction(searchString.value)
        },
        modifier = focusModifier
            .height(35.dp)
            .background(Color.White, RoundedCornerShape(Spacing.TINY_10.space))
            .border(1.dp, bottomBorderColour, RoundedCornerShape(Spacing.TINY_10.space))
            .testTag("offersSearchField"),
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = TextType.BODY.size(),
            fontFamily = AppFont.REGULAR.ctcFont()
        ),
        cursorBrush = SolidColor(colorResource(id = 2131100242)),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = keyboardActions,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(start = startPadding, end = endPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = searchIcon, contentDescription = null)
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder shares the Box with innerTextField and shows only while the
                    // text is empty, so typed text and placeholder never appear together.
                    if (searchString.value.isEmpty()) {
                        Text(text = placeholderText)
                    }
                    innerTextField()
                }
                // When focused, the end slot shows the x icon and can be tapped. When unfocused,
                // it repeats the search icon and clicks are disabled.
                val endImage = if (isBottomBorderShowing) searchEndIcon else searchIcon
                // The clear path empties the text directly rather than through onValueChange, so
                // searchbarAction is skipped. The caller learns of it only via searchQueryCleared,
                // which runs after focus is dropped.
                Image(
                    painter = endImage,
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        enabled = isBottomBorderShowing,
                        onClick = {
                            searchString.value = ""
                            focusManager.clearFocus()
                            searchQueryCleared()
                        })
                )
            }
        }
    )
}


/**
 * This is a single outlined button whose label is the caller's filterText. A tap calls
 * filterClickAction with Unit and nothing else.
 */
@Composable
internal fun FilterButton(
    filterText : String, filterClickAction: (Unit) -> Unit
) {
    // RoundedCornerShape(30) rounds each corner by 30 percent of the button's shorter side, so the
    // 35dp height gives corners of about 10.5dp.
    return OutlinedButton(
        modifier = Modifier
            .padding(start = Spacing.TINY_8.space)
            .height(35.dp)
            .testTag("offersFilterButton"),
        contentPadding = PaddingValues(
            start = Spacing.TINY_8.space,
            top = Spacing.TINY_4.space,
            end = Spacing.TINY_8.space,
            bottom = Spacing.TINY_4.space
        ),
        onClick = { filterClickAction(Unit) },
        shape = RoundedCornerShape(30), // corner size in percent
        border = BorderStroke(Spacing.TINY_1.space, colorResource(id = R.color.talGreen))
    ) {
        // maxLines = 1 keeps a long filter label on one line inside the fixed-height button.
        Text(
            text = filterText,
            color = Color.Black,
            maxLines = 1
        )
    }
}
