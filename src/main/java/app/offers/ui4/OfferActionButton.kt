/*
 * Renders a full-width, rounded call-to-action button whose container color comes from the offer
 * style and flips while the user holds it down. Press state flows from the button's own
 * interaction source into a Compose state, so each press or release recomposes with the other
 * color resource.
 */
package app.offers.ui4

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import app.ui.typography.Spacing
import app.offer.OfferButtonStyle as OfferCtaButtonStyle

@Composable
fun OfferActionButton(modifier: Modifier = Modifier, offerCtaStyle: OfferCtaButtonStyle, onCtaClicked: () -> Unit) {
    // Remembered so the same source survives recomposition; a new one each time would lose the
    // press state that Button tracks.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading isPressed.value below subscribes this composable, so a change re-runs the color
    // choice.
    val isPressed = interactionSource.collectIsPressedAsState()

    // The container color switches while the button is pressed
    val backgroundColor = if(isPressed.value) offerCtaStyle.backgroundColorRes else offerCtaStyle.colorRes

    Button(
        onClick = { onCtaClicked() },
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.TINY_8.space)
            .padding(bottom = Spacing.TINY_8.space)
            .testTag("offersActiveButton"),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(backgroundColor)),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(Spacing.TINY_8.space)
    ) {
        ActionContent(offerCtaButtonStyle = offerCtaStyle)
    }
}
