/*
 * Renders a string as a white headline.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import typography.HeadlineText

class MakePaymentTitleLambda : @Composable (String) -> Unit {
    /**
     * The colour is fixed, so callers can change only the text.
     */
    @Composable
    override fun invoke(it: String) {
        // The title is a headline in white.
        HeadlineText(it, color = Color.White)
    }
}
