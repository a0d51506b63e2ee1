/*
 * Shows the flyers section: the FlyerSection title row, then a pager with one card per
 * publication, with each card tap sent to flyerEvent as FlyerClickedEvent.
 */
@file:JvmName("FlyerListKt")

package app.flyers.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.renlerix.retail.compose.components.MarketingBannerPager
import com.tortano.android.bellatec.Publication
import flyerevents.FlyerEvent
import app.ui.typography.Spacing

import java.util.ArrayList

@Composable
fun FlyerList(
    flyers: List<Publication.Attributes>,
    flyerEvent: (FlyerEvent) -> Unit
) {
    // Each page lambda captures its own loop attributes, and an empty flyers list hands
    // MarketingBannerPager no pages.
    val adapters = ArrayList<@Composable () -> Unit>()
    for (attributes in flyers) {
        adapters.add {
            FlyerCard2.drawCard(attributes) { flyerEvent(FlyerEvent.FlyerClickedEvent(it)) }
        }
    }

    Column(Modifier) {
        FlyerSection(flyerEvent)

        MarketingBannerPager(Spacing.SMALL_16.space, adapters)
    }
}
