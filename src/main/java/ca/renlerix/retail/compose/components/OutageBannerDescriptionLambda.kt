/*
 * Renders an outage banner description as semantic body text with start padding of
 * Spacing.SMALL_16 and top padding of Spacing.TINY_8, using the typography components' default
 * weight.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing

class OutageBannerDescriptionLambda: @Composable (String) -> Unit {
    @Composable
    override operator fun invoke(
        text: String
    ) {
        // The dashboard:outageBannerDescription test tag lets UI tests find this node, so renaming
        // it changes what those lookups must match.
        AppTextComponents.bodyTextSemantic(
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.TINY_8.space
                )
                .testTag("dashboard:outageBannerDescription"),
            text = text
        )
    }
}
