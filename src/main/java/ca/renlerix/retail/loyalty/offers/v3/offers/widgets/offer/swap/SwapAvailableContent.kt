/*
 * Draws the swap-count snackbar as a full-width strip pinned to the bottom of a full-size box,
 * with the message centred over a shadowed background.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import ca.renlerix.retail.loyalty.offers.R
import app.compose.semantics.buttonText

@Composable
internal fun SwapAvailableContent(
    data: SnackbarData,
    verticalPadding: Dp,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Only the message is read from the snackbar data, so no action label or dismiss control
        // is shown.
        val message = data.message
        val textColor = colorResource(id = R.color.regularTextColor)

        // remember keeps one SwapCardScaleBlock instance, so the graphics layer gets the same
        // block on every recomposition. The padding comes after the background, so it grows the
        // coloured strip instead of spacing it from its surroundings.
        val modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer(remember { SwapCardScaleBlock() })
            .background(colorResource(id = R.color.swapAvailableBackgroundColor), RectangleShape)
            .padding(vertical = verticalPadding)

        // The test tag lets UI tests find the message text.
        buttonText(
            text = message,
            modifier = modifier
                .align(Alignment.BottomCenter)
                .testTag("offers:swapAvailableText"),
            color = textColor,
            textAlign = TextAlign.Center
        )
    }
}
