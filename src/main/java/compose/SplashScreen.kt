/*
 * Shows a centred column with an illustration, a bold title and a caption. Both texts are string
 * resources taken from the given EmptyOfferState, which defaults to EmptyOffers. Vertical gaps
 * between the items come from Spacing values, and most are passed to the imported VerticalSpacer,
 * used here as applySpacingModifier.
 */
package compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ui.typography.Spacing
import app.compose.semantics.captionText
import app.compose.semantics.subtitleBoldText
import ca.renlerix.app.splash_screen.VerticalSpacer as applySpacingModifier
import app.offer.EmptyOfferState

@Composable
fun SplashScreen(
    state: EmptyOfferState = EmptyOfferState.EmptyOffers
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each applySpacingModifier call takes a Spacing step and a fresh Modifier. The gaps run
        // SMALL_16 above the image, MEDIUM_40 below it, and TINY_10 between title and caption.
        applySpacingModifier(size = Spacing.SMALL_16, Modifier)

        Image(
            painter = painterResource(id = R.drawable.ic_deals_empty_state),
            contentDescription = ""
        )

        applySpacingModifier(size = Spacing.MEDIUM_40, Modifier)
        subtitleBoldText(
            text = stringResource(id = state.labelRes)
        )
        applySpacingModifier(size = Spacing.TINY_10, Modifier)

        captionText(
            text = stringResource(id = state.messageRes),
            textAlign = TextAlign.Center,
            color = colorResource(R.color.ctc_black_9),
            modifier = Modifier.width(255.dp)
        )

        // The bottom gap uses a plain Spacer with SMALL_16's size.
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    }
}
