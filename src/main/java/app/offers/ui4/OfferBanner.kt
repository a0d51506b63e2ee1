package app.offers.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ActionRow
import app.ui.typography.Spacing
import app.offerenums.BannerType as DisplayBanner
import app.offers.ui2.OfferDisplayHelper
import androidx.compose.foundation.Image
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

/**
 * The size is applied after the padding, so the 35dp is the content inside the padding. The badge
 * URL is shown through OfferImage.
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
        leadingIcon = { Image(painterResource(OfferDisplayHelper.getBannerIcon(displayBanner)), null, Modifier.testTag("offersBadgeIcon")) },
        trailingIcon = { OfferImage(badgeImageUrl) }
    )
}
