package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/**
 * Badge content for a badged box, used as the inbox indicator.
 *
 * @param badgeColor background color of the badge
 */
@JvmName("InboxBadgeIndicator")
fun InboxBadgeIndicator(
    badgeColor: Color,
): @Composable BoxScope.() -> Unit = {
    Badge(
        modifier =
            Modifier
                .testTag("dashboardScreen:inboxIndicator"),
        backgroundColor = badgeColor,
    )
}
