@file:JvmName("ShadowedCard")

package ca.renlerix.retail.compose.components

import android.os.Build

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.ui.color.ColorToken as AppColor
import app.ui.typography.Spacing
import theme.backgroundGradient

/**
 * A shadowed card with a text and icon.
 *
 * On API 29 and up the shadow is drawn behind the card; older devices use the card elevation instead.
 *
 * @param modifier modifier will be applied on [androidx.compose.material.Card] component to draw shadows and position on the content.
 * @param name name of the space or loyalty card.
 * @param isLoyaltyAPI is it for loyalty data?
 * @param backgroundColor background color of the card.
 * @param iconRes in case we have an icon to be shown, else `null`.
 */
@Composable
@JvmName("shadowedCard")
fun ShadowedCard(
    modifier: Modifier,
    name: String,
    isLoyaltyAPI: State<Boolean>,
    backgroundColor: Color,
    iconRes: Int?,
) {
    // True below API 29 (Q).
    val isPreAndroidP = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    // Loyalty cards get a solid background; others get the gradient. It is applied to the label
    // row inside the card, not to the card itself.
    val backgroundModifier = if (isLoyaltyAPI.value) {
        Modifier.background(color = Color.White)
    } else {
        Modifier.background(brush = backgroundGradient())
    }

    // Elevation is used only below Q; from Q, shadowDrawer draws the shadow, so the two shadows
    // never combine.
    val elevation = if (isPreAndroidP) {
        Spacing.TINY_5.space
    } else {
        Spacing.NONE.space
    }

    Card(
        modifier = if (isPreAndroidP) {
            modifier
        } else {
            // The shadow drawer is chained after the caller's modifier.
            modifier.then(
                shadowDrawer(
                    modifier = Modifier,
                    blurRadius = Spacing.SMALL_10.space,
                    spread = Spacing.TINY_8.space,
                    brushColor = AppColor.CARD_SHADOW_COLOR.color
                )
            )
        },
        shape = RoundedCornerShape(Spacing.SMALL_20.space),
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        // The same isLoyaltyAPI flag also picks the label colour.
        IconLabel(
            modifier = backgroundModifier,
            iconRes = iconRes,
            label = name,
            highlighted = isLoyaltyAPI
        )
    }
}
