package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/**
 * Creates a badge indicator for inbox messages.
 * This composable function is used as the badge content in a [BadgedBox].
 *
 * @param indicatorColor The color of the badge indicator
 */
@Composable
fun BoxScope.InboxIndicatorBadge(indicatorColor: Color) {
    // The badge has no content, so it shows only as a small marker in indicatorColor; UI tests
    // find it by its tag.
    Badge(
        modifier = Modifier.testTag("dashboardScreen:inboxIndicator"),
        backgroundColor = indicatorColor
    )
}
