package app.offers.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ActionRow
import app.ui.typography.Spacing
import banner.DisplayBanner

/**
 * The size is applied after the padding, so the 35dp is the content inside the padding. The badge
 * URL is passed to StringLabel as text.
 */
@Composable
internal fun OfferBanner(displayBanner: DisplayBanner, badgeImageUrl: String) {
    ActionRow(
        modifier = Modifier
            .padding(
                horizontal = Spacing.TINY_8.space,
                vertical = Spacing.TINY_4.space
            )
            .size(35.dp),
        actionComposable = { OffersBadge(displayBanner) },
        badgeImageComposable = { StringLabel(badgeImageUrl) }
    )
}
