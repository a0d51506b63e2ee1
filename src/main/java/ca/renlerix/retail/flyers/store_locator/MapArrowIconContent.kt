/*
 * Draws a round white button around an icon and reports each tap through the given callback,
 * passing Unit as its argument.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.compose.components.clickableWithRipple
import app.ui.typography.Spacing

@Composable
fun MapArrowIconContent(onLocationClicked: (Any?) -> Unit) {
    // Clickable comes first in the chain, so the tappable area includes the bottom padding and is
    // not clipped to the circle. Clip comes before background, so the white fill takes the
    // circular shape.
    Box(
        modifier = Modifier
            .clickableWithRipple { onLocationClicked(Unit) }
            .padding(bottom = Spacing.SMALL_16.space)
            .clip(CircleShape)
            .background(Color.White)
            .testTag("mapArrowIcon"),
        contentAlignment = Alignment.Center
    ) {
        // Padding is applied before size, so the icon is drawn at MEDIUM_24 inside a TINY_8 inset
        // on every side. The white circle therefore spans the size plus twice the padding.
        Image(
            painter = painterResource(2131231518),
            contentDescription = null,
            modifier = Modifier
                .padding(Spacing.TINY_8.space)
                .size(Spacing.MEDIUM_24.space),
            contentScale = ContentScale.Fit
            )
    }
}
