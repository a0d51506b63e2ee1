/*
 * Draws a green see-all link followed by an arrow icon, and sends a tap anywhere on the row to
 * onSeeAll as SeeAllEvent.
 */
package app.flyers.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.compose.components.clickableWithRipple
import flyerevents.FlyerEvent
import resources.IconPainterFactory
import res.ResourceColor
import res.ResourceString
import theme.LinkText
import app.ui.typography.Spacing

@Composable
fun FlyerSeeAllContent(onSeeAll: (FlyerEvent) -> Unit) {
    // The whole row is the click target, so a tap on the arrow image also sends
    // SeeAllEvent.
    Row(
        Modifier.clickableWithRipple { onSeeAll(FlyerEvent.SeeAllEvent) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The test tag marks only the text, and a test click there lands inside the row, whose
        // handler sends the event.
        LinkText(
            modifier = Modifier.testTag("dashboardSeeAllFlyerLink"),
            text = ResourceString.get(R.string.see_all_button_xml),
            color = ResourceColor.get(R.color.core_green_100)
        )

        // An empty content description gives the arrow no spoken text, and the link text beside it
        // already names the action.
        Image(
            painter = IconPainterFactory.painter(R.drawable.ic_see_all_arrow),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = Spacing.TINY_8.space)
        )
    }
}
