/*
 * Loads a remote image from a URL with Coil inside a vertically padded box, filling the box height
 * and rounding only one corner.
 */
package app.offers.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.typography.Spacing
import coil.compose.AsyncImage

@Composable
fun OfferImage(imageUrl: String) {
    Box(
        modifier = Modifier
            .padding(vertical = Spacing.TINY_5.space)
    ) {
        // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so only the top-end
        // corner is rounded by 8dp; with no content description the image is skipped by
        // accessibility.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .clip(
                    RoundedCornerShape(0.dp, 8.dp, 0.dp, 0.dp)
                )
                .testTag("offersStrobeImage")
        )
    }
}
