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
 * The 35dp size is applied to the badge icon only, not to the whole padded row. The badge
 * URL is shown through OfferImage.
 */
@Composable
internal fun OfferBanner(displayBanner: DisplayBanner, badgeImageUrl: String) {
    ActionRow(
        modifier = Modifier
            .padding(
                horizontal = Spacing.TINY_8.space,
                vertical = Spacing.TINY_4.space
            ),
        leadingIcon = { Image(painterResource(OfferDisplayHelper.getBannerIcon(displayBanner)), null, Modifier.size(35.dp).testTag("offersBadgeIcon")) },
        trailingIcon = { OfferImage(badgeImageUrl) }
    )
}
