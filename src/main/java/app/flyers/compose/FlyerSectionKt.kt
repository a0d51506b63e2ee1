package app.flyers.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import flyerevents.FlyerEvent
import sections.SectionHeader
import app.ui.typography.Spacing

@Composable
fun FlyerSection(flyerEvent: (FlyerEvent) -> Unit) {
    // The title is fixed by FlyerSectionHolder. Only the see-all link's events reach flyerEvent.
    SectionHeader(
        modifier = Modifier.padding(Spacing.SMALL_16.space),
        title = FlyerSectionHolder.title,
        content = { FlyerSeeAllContent(flyerEvent) }
    )
}
