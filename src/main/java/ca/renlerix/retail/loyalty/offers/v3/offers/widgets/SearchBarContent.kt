package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.L_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material.Icon
import androidx.compose.material.M3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.I1_2
import app.ui.typography.Spacing

/**
 * Decoration around innerTextField: leading icon, placeholder box, then a clear icon. It reads
 * focusedState and queryState, so it recomposes when either changes.
 */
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
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            K0_2.c(
                Modifier,
                1f,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading icon shows only while the field is unfocused, so gaining focus frees its
            // width for the text box.
            if (!focusedState.value) {
                Icon(
                    painter = iconPainter,
                    contentDescription = "",
                    modifier = K0_2.m(
                        r0_2.j(
                            Modifier,
                            Spacing.SMALL_16.space,
                            0f,
                            0f,
                            0f,
                            14,
                        ),
                        20f,
                    ),
                    tint = Color.c,
                )
            }
            // weight with fill set to true lets this box take all width the icons leave.
            Box(
                r0_2.h(
                    Modifier.weight(
                        1f,
                        true,
                    ),
                    startPadding,
                    0f,
                    2,
                ),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                // The current query and innerTextField are passed in together with a one-line
                // placeholder at placeholderTextSize.
                M3_2.a.a(
                    queryState.value,
                    innerTextField,
                    remember { MutableInteractionSource() },
                    {
                        OfferTextContent(
                            text = placeholder,
                            maxLines = 1,
                            modifier = K0_2.c(
                                Modifier,
                                1f,
                            ),
                            textSize = placeholderTextSize,
                            )
                    },
                    null,
                    M3_2.b(
                        Color.Red,
                        Color.Red,
                    ),
                    r0_2.a(
                        Spacing.TINY_10.space,
                        0f,
                        2,
                    ),
                )
            }
            // Unlike the check in SearchTextChangeHandler, whitespace alone counts as non-empty
            // here and shows the clear icon.
            if (queryState.value.isNotEmpty()) {
                // Keyed on all three inputs so a changed onClear or state is never served by a
                // stale handler.
                val onClearClick = remember(onClear, queryState, focusRequester) {
                    ClearSearchClickHandler(onClear, focusRequester, queryState)
                }
                Icon(
                    painter = clearIconPainter,
                    contentDescription = "",
                    modifier = I1_2.a(
                        L_2.d(
                            15,
                            K0_2.m(
                                r0_2.h(
                                    Modifier,
                                    Spacing.SMALL_16.space,
                                    0f,
                                    2,
                                ),
                                20f,
                            ),
                            null,
                            onClearClick,
                            false,
                        ),
                        "offersSearchCloseIcon",
                    ),
                    tint = Color.c,
                )
            }
        }
    }
}
