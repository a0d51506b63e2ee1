/*
 * Shows a banner card's image at full width and natural height, and passes taps, without ripple,
 * to a BannerCardClickAction built from the card and the action map.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.compose.components.RemoteImage
import ca.renlerix.retail.compose.components.clickableNoRipple
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard

@Composable
internal fun MarketingBannerContent(
    card: Card?,
    actions: Map<String, Function1<Array<out Any?>, Unit>>
) {
    // The card must be a non-null ImageOnlyCard, or the cast throws. The handler is remembered on
    // actions and card, so it is rebuilt only when either one changes.
    RemoteImage(
        url = (card as ImageOnlyCard).imageUrl,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(1.0f)
            .clickableNoRipple(remember(actions, card) {
                BannerCardClickAction(
                    card, actions
                )
            })
            .testTag("dashboard:marketingBannerV2"),
    )
}
