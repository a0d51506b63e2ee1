/*
 * Draws one flyer as a card with three parts stacked vertically. A logo row comes first, then a
 * full-width remote image. Last is a row with the title and description stacked on the left and an
 * arrow icon on the right. Each element carries a test tag so UI tests can find it.
 */
package app.flyers.compose

import typography.BodyText
import typography.TitleText
import app.ui.typography.Spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.compose.components.RemoteImage

@Composable
fun FlyerCardContent(imageUrl: String?, title: String, description: String) {
    // A null imageUrl falls back to an empty string, so RemoteImage always receives a non-null
    // value.
    var flyerImageUrl = ""
    if (imageUrl != null) {
        flyerImageUrl = imageUrl
    }
    Card {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = Spacing.SMALL_16.space,
                    vertical = Spacing.TINY_4.space
                )
            ) {
                // The logo has an empty content description and only its row's padding, so it sits
                // at the card's top left.
                Image(
                    painter = painterResource(id = 2131231507),
                    contentDescription = "",
                    modifier = Modifier.testTag("dashboardFlyerLogo")
                )
            }
            // The image has no padding of its own, so it spans the card edge to edge between the
            // two padded rows.
            RemoteImage(
                flyerImageUrl,
                Modifier
                    .fillMaxWidth()
                    .testTag("dashboardFlyerImage")
            )
            // SpaceBetween with full width pushes the text column to the start and the arrow to
            // the end; CenterVertically centres the arrow against the two-line text block.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = Spacing.SMALL_16.space,
                        vertical = Spacing.TINY_8.space
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    TitleText(
                        text = title,
                        modifier = Modifier.testTag("dashboardFlyerTitle"),
                        color = colorResource(id = 2131100465)
                    )
                    Spacer(modifier = Modifier.height(Spacing.TINY_4.space))
                    BodyText(
                        text = description,
                        modifier = Modifier.testTag("dashboardFlyerDesc"),
                        color = colorResource(id = 2131100154)
                    )
                }
                // The arrow is tinted black regardless of theme and has an empty content
                // description.
                Icon(
                    painter = painterResource(id = 2131231490),
                    contentDescription = "",
                    modifier = Modifier.testTag("dashboardFlyerArrow"),
                    tint = Color.Black
                )
            }
        }
    }
}
