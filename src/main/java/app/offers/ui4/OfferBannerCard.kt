/*
 * Builds a white, rounded, elevated offer card whose column stacks a banner, the offer image with
 * an optional overlay, the description and title, and a caller-supplied footer. Callers supply all
 * the content; the card only fixes the order, spacing and shape.
 */
package app.offers.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.offerenums.BannerType
import coil.compose.AsyncImage
import app.ui.typography.Spacing

@Composable
fun OfferBannerCard(modifier : Modifier, displayBanner : BannerType, badgeImageUrl : String, imageUrl : String, description : String, title : String?, colorFilter : ColorFilter?, footerSlot: @Composable () -> Unit, trailingContent: (@Composable BoxScope.() -> Unit)?) {
    // The same 16-unit rounded shape is used for the white background and for the card shape, so
    // the background fill does not square off the rounded corners.
    Card(modifier = modifier.background(Color.White, RoundedCornerShape(Spacing.SMALL_16.space)), shape = RoundedCornerShape(Spacing.SMALL_16.space), elevation = CardDefaults.cardElevation(defaultElevation = 4.dp), content = {
        Column(modifier = Modifier.background(Color.White)) {
            OfferBanner(displayBanner = displayBanner, badgeImageUrl = badgeImageUrl)
            // The Box passes its BoxScope to trailingContent so the overlay can align itself
            // against the image; when trailingContent is null, nothing is drawn over the image.
            Box {
                // The height is fixed at 90 dp and FillWidth scales the image to the available
                // width; a non-null colorFilter tints it, and the test tag lets UI tests find the
                // image.
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.wrapContentWidth().height(90.dp).testTag("offersOfferDescriptionImage"), contentScale = ContentScale.FillWidth, colorFilter = colorFilter)
                // Optional overlay drawn on top of the offer image
                trailingContent?.invoke(this)
            }
            Spacer(Modifier.height(Spacing.TINY_8.space))
            // The title may be null and is passed through unchanged along with the description.
            OfferDescription(description, title)
            Spacer(Modifier.height(Spacing.TINY_8.space))
            // The footer is drawn last, below an 8-unit gap, and is always invoked because it is
            // not nullable.
            footerSlot()
        }
    })
}
