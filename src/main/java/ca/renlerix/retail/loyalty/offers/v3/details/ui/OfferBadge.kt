/*
 * Draws an offer tile's badge as a Compose function object: calling the instance loads the tile's
 * badge image URL with Coil into a fixed 52 by 20 dp slot, centred in a Box.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import coil.compose.AsyncImage

class OfferBadge(private val offerTile: OfferTile) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // The image has no content description, the placeholder drawable shows while the image
            // loads, and Fit scales the badge to stay inside the slot without cropping.
            AsyncImage(
                model = offerTile.badgeImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(52.dp, 20.dp)
                    .testTag("offerDetailsBadge"),
                placeholder = painterResource(id = ca.renlerix.retail.offers.R.drawable.ca_renlerix_retail_offers_ic_no_image),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
