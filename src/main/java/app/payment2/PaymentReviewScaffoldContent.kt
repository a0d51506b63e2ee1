/*
 * Composable slot that takes PaddingValues and passes it on to PtpInteracPaymentLayout, together
 * with the stored actions and payment data.
 */
package app.payment2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData

class PaymentReviewScaffoldContent(
    val paymentData: PtpInteracPaymentData,
    val actions: Map<String, (Array<Any?>) -> Unit>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        PtpInteracPaymentLayout(actions, paddingValues, paymentData)
    }
}
