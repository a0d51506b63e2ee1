/*
 * Wraps ActivateAllButtonContent in a full-width Material button of fixed height, with rounded
 * corners and the ActivateAll background colour, and forwards each click to the caller. The
 * JvmName annotation fixes the Java-facing class name for this file's function.
 */
@file:JvmName("OfferClickableKt")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.ui.typography.Spacing
import app.offer.OfferButtonStyle

@Composable
internal fun OfferClickable(
    modifier: Modifier = Modifier, onClick: (Unit) -> Unit
) {
    // Remembered so the same interaction source survives recomposition and the button's pressed
    // state is not lost between frames.
    val interactionSource = remember { MutableInteractionSource() }

    Box(modifier = modifier) {
        // The outer Box carries the caller's modifier while the button fills its width at height
        // MEDIUM_50, so callers set placement without changing the button's shape. Clicks pass
        // Unit because onClick is typed (Unit) -> Unit.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(Spacing.MEDIUM_50.space),
            shape = RoundedCornerShape(Spacing.SMALL_12.space),
            colors =
            ButtonDefaults.buttonColors(
                backgroundColor = colorResource(
                    OfferButtonStyle.ActivateAll.colorRes
                )
            ),
            onClick = { onClick.invoke(Unit) }, interactionSource = interactionSource,
            content = { ActivateAllButtonContent() }
        )
    }
}
