/*
 * Draws one horizontal row holding an optional drawable icon and a text label, centred vertically,
 * with fixed padding added after the caller's modifier. The label colour is read from a
 * State<Boolean>, so flipping that state recomposes the row.
 */
package ca.renlerix.retail.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import app.ui.color.ColorToken as AppColor
import app.ui.typography.Spacing

/**
 * Reusable Icon and label.
 */
@Composable
internal fun IconLabel(
    modifier: Modifier,
    @DrawableRes iconRes: Int?,
    label: String,
    highlighted: State<Boolean>,
) {
    Row(
        modifier = modifier
            .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.TINY_8.space),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When iconRes is null, both the icon and its TINY_5 gap are left out, so the label starts
        // right at the row padding.
        if (iconRes != null) {
            // A null contentDescription tells accessibility services the icon is decorative. Its
            // tint stays GREY_85 whatever the highlight state.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = AppColor.GREY_85.color,
            )
            Spacer(modifier = Modifier.width(Spacing.TINY_5.space))
        }

        // Reading highlighted.value here ties recomposition to that state: true gives GREY_85 text
        // and false gives white.
        Text(
            text = label,
            color = if (highlighted.value) AppColor.GREY_85.color else Color.White
        )
    }
}
