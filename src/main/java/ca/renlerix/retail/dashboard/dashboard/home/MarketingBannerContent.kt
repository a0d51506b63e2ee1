/*
 * Draws a Braze image-only card as a full-width remote image, and a tap on it runs a
 * StaticBannerClickAction built from the card and the actions map.
 */
package ca.renlerix.retail.dashboard.dashboard.home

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
fun MarketingBannerContent(
    card: Card,
    actions: Map<String, Any>
) {
    // Any Card that is not an ImageOnlyCard throws ClassCastException here, and on success the
    // cast smart-casts card for the lines below.
    card as ImageOnlyCard
    val imageUrl = card.imageUrl
    RemoteImage(
        url = imageUrl,
        modifier = Modifier.wrapContentHeight().fillMaxWidth(1.0f)
            .clickableNoRipple(onClick = remember(actions, card) {
                // Remembered per actions and card, so recomposition reuses the same action, and
                // the wrapper drops its result to fit onClick.
                StaticBannerClickAction(card, actions)
            }.let { action -> { action.invoke(); Unit } })
            .testTag("dashboard:marketingBannerV2")
    )
}
