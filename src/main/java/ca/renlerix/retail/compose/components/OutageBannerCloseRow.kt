/*
 * Lays out the banner as a row: a text column that takes the leftover width, holding the title,
 * the description and an action label, then a close icon that calls the close callback without a
 * ripple. Test tags on the action label and the close icon let UI tests find them.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing

/**
 * Banner row: the weighted text content followed by a close icon that invokes [onCloseClick].
 */
@Composable
internal fun OutageBannerCloseRow(
    title: String,
    subtitle: String,
    actionText: String,
    onCloseClick: () -> Unit
) {
    // Top alignment keeps the close icon level with the title when the text wraps onto several
    // lines.
    Row(
        modifier = Modifier.padding(Spacing.SMALL_16.space),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives the text only the width left after the icon is measured, so long text
        // wraps instead of pushing the icon out of the row.
        WeightedRowContent(
            modifier = Modifier.weight(1f),
            title = title,
            subtitle = subtitle,
            titleContent = OutageBannerComposables.outageBannerTitle,
            subtitleContent = { description ->
                OutageBannerComposables.outageBannerDescription(description)
                AppTextComponents.bodyTextSemantic(
                    text = actionText,
                    modifier = Modifier.padding(start = Spacing.SMALL_16.space).testTag("dashboard:outageBannerAction"),
                )
            },
        )
        val closeModifier =
            Modifier.clickableNoRipple { onCloseClick() }
                .testTag("dashboard:outageBannerCloseButton")
        Image(
            painter = painterResource(R.drawable.ic_close_24),
            contentDescription = null,
            modifier = closeModifier
        )
    }
}
