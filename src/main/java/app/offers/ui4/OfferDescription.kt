/*
 * Shows an offer's description, cut to three lines, above a single-line expiry caption, each
 * padded and tagged for UI tests.
 */
package app.offers.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import app.ui.typography.Spacing
import app.compose.semantics.captionText
import app.compose.semantics.weightedBodyText

@Composable
internal fun OfferDescription(description: String, expiryTerms: String?) {
    weightedBodyText(
        text = description,
        modifier = Modifier
            .padding(horizontal = Spacing.TINY_8.space)
            .testTag("offersOffersDescriptionText"),
        color = colorResource(2131100027),
        maxLines = 3,
    )
    // A null expiryTerms becomes an empty string, so the caption is still composed and its padding
    // still takes space.
    captionText(
        text = expiryTerms.orEmpty(),
        modifier = Modifier
            .padding(Spacing.TINY_8.space)
            .testTag("offersOffersExpiryText"),
        color = colorResource(2131100239),
        maxLines = 1,
    )
}
