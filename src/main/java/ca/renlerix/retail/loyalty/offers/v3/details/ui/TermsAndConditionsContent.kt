/*
 * Shows the offer's detailed terms and conditions as caption text under the offer details, taken
 * from the tile passed in when it is built.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import app.ui.typography.Spacing
import app.compose.semantics.captionText

internal class TermsAndConditionsContent(private val offerTile: OfferTile) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The bottom padding comes from Spacing.SMALL_16, and the test tag lets UI tests find the
        // terms text.
        captionText(
            text = offerTile.detailTerms,
            modifier = Modifier
                .padding(bottom = Spacing.SMALL_16.space)
                .testTag("offerDetailsTermsAndConditionText")
        )
    }
}
