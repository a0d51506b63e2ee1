/*
 * Shows the card_red image at full width; a tap calls a function from the actions map with an
 * empty array, and the test tag lets UI tests find it.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.dashboard.R

/**
 * The rewards card's thumbnail; a tap opens the rewards card ("triangle_dashboard_reward_click_action").
 */
@Composable
internal fun LoyaltyThumbnailCardViewV3(
    actions: Map<String, Any>,
) {
    // The cast runs only on a tap, so a missing key or a value that is not a function throws then.
    @Suppress("UNCHECKED_CAST")
    Image(
        painter = painterResource(R.drawable.card_red),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth()
            .clickableNoRipple { (actions["triangle_dashboard_reward_click_action"] as (Array<Any?>) -> Unit).invoke(arrayOf()) }
            .testTag("dashboard:rewards-card-thumbnail"),
    )
}
