/*
 * Renders an outage banner title as semibold semantic body text, inset by Spacing.SMALL_16 at the
 * start with no top padding.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing

class OutageBannerTitleLambda: @Composable (String) -> Unit {
    @Composable
    override operator fun invoke(
        text: String
    ) {
        // The title passes FontWeight.SemiBold while the description passes no weight; the
        // dashboard:outageBannerTitle tag is what UI tests match on.
        AppTextComponents.bodyTextSemantic(
            modifier = Modifier
                .padding(start = Spacing.SMALL_16.space)
                .testTag("dashboard:outageBannerTitle"),
            text = text,
            fontWeight = FontWeight.SemiBold
        )
    }
}
