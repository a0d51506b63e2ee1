/*
 * Lays out one swap card line: an image at its own size, then the description filling the
 * remaining width, then a pencil icon that calls onEdit when tapped, shown only when editable.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.loyalty.offers.R
import app.ui.typography.Spacing
import app.compose.semantics.bodyBoldText

@Composable
internal fun SwapCardRow(imageResId: Int, description: String, editable: Boolean, onEdit: () -> Unit) {
    // Because the text has weight(1f), the images keep their natural width and the pencil stays at
    // the right edge. All three parts are vertically centred. The test tags swapCardImage,
    // swapCardText and swapCardEdit let UI tests find each part.
    Row(
        modifier = Modifier
            .padding(Spacing.MEDIUM_24.space),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Image(
                painter = painterResource(id = imageResId),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .testTag("swapCardImage"),
                contentScale = ContentScale.Fit
            )

            val infoColor = colorResource(id = R.color.regularTextColor)

            bodyBoldText(
                text = description,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Spacing.TINY_8.space)
                    .testTag("swapCardText"),
                color = infoColor,
            )

            if (editable) {
                // The whole icon is the tap target and onEdit runs on every tap. Like the first
                // image, it has a null content description, so accessibility services get no label
                // for it.
                Image(
                    painter = painterResource(id = R.drawable.ic_pencil),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onEdit() }
                        .testTag("swapCardEdit")
                )
            }
        }
    )
}
