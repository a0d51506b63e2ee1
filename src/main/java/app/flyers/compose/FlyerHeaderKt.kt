/*
 * Renders the flyers header block: a semibold title and an elevated, rounded card whose tap goes
 * to flyerContract as a store change. Events leave only through the callback, so the caller
 * decides what a store change does. The JvmName annotation fixes the Java-facing class name as
 * FlyerHeaderKt.
 */
@file:JvmName("FlyerHeaderKt")

package app.flyers.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import ca.renlerix.retail.compose.components.clickableWithRipple
import flyerevents.FlyerEvent
import res.ResourceColor
import res.ResourceString
import theme.SectionTitleText
import app.ui.typography.Spacing

/**
 * Shows a section title above a full-width card. The card's body comes from
 * DashboardEmptyHolder.emptyState.
 */
@Composable
fun FlyerHeader(flyerContract: (FlyerEvent) -> Unit) {
    // Bottom padding keeps a gap between this header and whatever is laid out after it.
    Column(
        Modifier.padding(bottom = Spacing.SMALL_16.space)
    ) {
        // The test tag lets UI tests find the title; its text is the same string resource that
        // FlyerSection uses as its title.
        SectionTitleText(
            modifier = Modifier
                .padding(Spacing.SMALL_16.space)
                .testTag("dashboardFlyerHeader"),
            text = ResourceString.get(R.string.flyers_xml),
            color = ResourceColor.get(R.color.text_color_dark),
            fontWeight = FontWeight.SemiBold
        )

        // clickableWithRipple comes before padding in the chain, so the horizontal padding is also part
        // of the tappable area.
        Card(
            modifier = Modifier
                .clickableWithRipple {
                    // ChangeStoreEvent carries no data, so every tap on the card sends the same
                    // event.
                    flyerContract(FlyerEvent.ChangeStoreEvent)
                }
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = Spacing.SMALL_16.space),
            shape = RoundedCornerShape(Spacing.SMALL_16.space),
            elevation = Spacing.TINY_8.space,
            content = DashboardEmptyHolder.emptyState
        )
    }
}
