package app.flyers.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import flyerevents.FlyerEvent
import ca.renlerix.retail.compose.components.WeightedRowContent
import res.ResourceString
import app.ui.typography.Spacing

@Composable
fun FlyerSection(flyerEvent: (FlyerEvent) -> Unit) {
    // The title is fixed, the same as FlyerHeader's. Only the see-all link's events reach
    // flyerEvent.
    WeightedRowContent(
        modifier = Modifier.padding(Spacing.SMALL_16.space),
        title = ResourceString.get(R.string.flyers_xml),
        trailing = { FlyerSeeAllContent(flyerEvent) }
    )
}
