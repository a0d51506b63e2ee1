/*
 * Draws an amount string supplied by the caller, tagged for UI tests. InteracReviewScreenContent
 * creates one on each composition and passes it the formatted minPaymentDueAmt; the class keeps no
 * state, so every instance draws the same way.
 */
package bellarix.interac

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

class StatementBalanceAmountText : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        // The statement balance amount, as a semi-bold headline.
        AppTextComponents.headline1TextSemantic(
            text,
            Modifier.testTag("bellaRix:interacScreen:statementBalanceAmount"),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
