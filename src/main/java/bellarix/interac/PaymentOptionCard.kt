/*
 * Draws a white column, padded 4 units, that centers a caption title above a weighted body text,
 * both in the same content colour.
 */
package bellarix.interac

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import app.compose.semantics.weightedBodyText as WeightedBodyText

class PaymentOptionCard(
    private val title: String,
    private val body: String,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Column(
            modifier =
                Modifier
                    .background(ColorToken.WHITE.color)
                    .padding(Spacing.TINY_4.space),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title's 8-unit bottom padding separates it from the body. The test tag sits on
            // the title, not on the column, so tests find the card through its title.
            AppTextComponents.captionTextSemantic(
                text = title,
                color = ColorToken.SITBO_CONTENT_COLOR.color,
                modifier =
                    Modifier
                        .padding(bottom = Spacing.TINY_8.space)
                        .testTag("bellaRix:interacScreen:paymentOptionCard"),
            )
            // The body carries no test tag.
            WeightedBodyText(text = body, color = ColorToken.SITBO_CONTENT_COLOR.color)
        }
    }
}
