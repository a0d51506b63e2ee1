/*
 * Lays out two texts in a top-aligned row, with leftString at the start and rightString aligned to
 * the end. Both cells use weight 1 without fill, so neither is stretched. Both also align by
 * baseline, so texts of different sizes share a baseline. Each string is drawn by its slot
 * composable, and both slots default to the grey body text in WidgetLambdas.
 */
@file:JvmName("LabeledTextRowKt")

package ca.renlerix.retail.loyalty.compose.widget

import app.compose.components.ModifierActionComposable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LabeledTextRow(
    modifier: Modifier = Modifier,
    leftString: String,
    rightString: String?,
    leadingIcon: @Composable (String) -> Unit = WidgetLambdas.greyTextContent,
    trailingIcon: @Composable (String) -> Unit = WidgetLambdas.greyTextContentAlt
) {

    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        ModifierActionComposable(
            modifier = Modifier.weight(1f, fill = false).alignByBaseline(),
            text = leftString,
            content = leadingIcon
        )

        ModifierActionComposable(
            modifier = Modifier.weight(1f, fill = false).alignByBaseline(),
            alignment = Alignment.End,
            text = rightString,
            content = trailingIcon
        )
    }
}
