/*
 * Draws the inner layout of a single-line search field around the innerTextField it is given: a
 * leading search icon, a weighted text area and a clear icon. Two shared states are read on each
 * recomposition. focusedState decides whether the leading icon shows. queryState decides whether
 * the clear icon shows and is the value the decoration box works from. Other code writes those
 * states, for example the focus and text-change handlers in this package, and the row redraws as
 * they change.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.typography.Spacing

internal class SearchBarContent(
    private val iconPainter: Painter,
    private val startPadding: Float,
    private val onClear: () -> Unit,
    private val queryState: MutableState<String>,
    private val focusRequester: FocusManager,
    private val clearIconPainter: Painter,
    private val focusedState: MutableState<Boolean>,
    private val placeholder: String,
    private val placeholderTextSize: Float,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The search icon shows only while the field is unfocused, so gaining focus moves the
            // text area left by the icon's 20 dp plus its 16 dp of padding, 36 dp in all.
            if (!focusedState.value) {
                Icon(
                    painter = iconPainter,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = Spacing.SMALL_16.space)
                        .size(20.dp),
                    tint = Color.Unspecified,
                )
            }
            // weight(1f, fill = true) gives the text area all the width the icons leave free;
            // startPadding is applied to both horizontal sides, so a value of 8f gives 8 dp on the
            // left and 8 dp on the right.
            Box(
                Modifier.weight(
                    1f,
                    true,
                ).padding(horizontal = startPadding.dp),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                // The decoration box gets queryState.value so it can decide when to draw the
                // placeholder; the interaction source is remembered so the same instance is kept
                // across recompositions.
                TextFieldDefaults.TextFieldDecorationBox(
                    value = queryState.value,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = remember { MutableInteractionSource() },
                    placeholder = {
                        Text(
                            text = placeholder,
                            maxLines = 1,
                            modifier = Modifier.fillMaxWidth(1f),
                            fontSize = placeholderTextSize.sp,
                            )
                    },
                    leadingIcon = null,
                    colors = TextFieldDefaults.textFieldColors(
                        Color.Red,
                        Color.Red,
                    ),
                    contentPadding = PaddingValues(
                        horizontal = Spacing.TINY_10.space,
                    ),
                )
            }
            // The clear icon appears as soon as the query has at least one character, even when
            // that character is only whitespace.
            if (queryState.value.isNotEmpty()) {
                // The action is rebuilt only when onClear, queryState or focusRequester changes,
                // so ordinary recompositions reuse the same instance.
                val onClearClick = remember(onClear, queryState, focusRequester) {
                    SearchClearAction(onClear, focusRequester, queryState)
                }
                // Tapping runs the remembered action, and the test tag lets UI tests find this
                // icon.
                Icon(
                    painter = clearIconPainter,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = Spacing.SMALL_16.space)
                        .size(20.dp)
                        .clickable(onClick = { onClearClick.invoke() })
                        .testTag("offersSearchCloseIcon"),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
