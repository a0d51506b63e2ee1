package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.layout.K0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.compose.components.RemoteImage
import ca.renlerix.retail.compose.components.clickableNoRipple
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard

@Composable
fun MarketingBannerContent(
    card: Card,
    actions: Map<String, (Array<out Any?>) -> Unit>
) {
    // The cast throws ClassCastException for any card that is not an ImageOnlyCard.
    card as ImageOnlyCard
    val imageUrl = card.imageUrl
    RemoteImage(
        src = imageUrl,
        modifier = K0_2.c(K0_2.r(Modifier, 3), 1.0f)
            .clickableNoRipple(onClick = remember(actions, card) {
                StaticBannerClickAction(card, actions)
            })
            .testTag("dashboard:marketingBannerV2")
    )
}
