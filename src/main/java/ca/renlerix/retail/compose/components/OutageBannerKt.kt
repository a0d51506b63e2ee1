@file:JvmName("OutageBannerKt")

package ca.renlerix.retail.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.color.ColorToken
import app.ui.typography.Spacing

/**
 * Full-width outage banner with a close icon; [action] is invoked when the close icon is clicked.
 */
@Composable
fun OutageBanner(
    modifier: Modifier,
    title: String,
    subtitle: String,
    actionText: String,
    action: () -> Unit
) {
    // Padding comes after fillMaxWidth, so the banner takes full width while its inner area is
    // inset by Spacing.SMALL_16 on each side.
    BorderedCard(
        modifier = modifier.fillMaxWidth(1f).padding(horizontal = Spacing.SMALL_16.space),
        content = {
            OutageBannerCloseRow(title, subtitle, actionText, action)
        },
        backgroundColor = ColorToken.OUTAGE_BANNER_BG.color
    )
}
