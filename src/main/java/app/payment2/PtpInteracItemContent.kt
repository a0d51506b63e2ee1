/*
 * A callable list item: invoking it inside a lazy list item block draws the payment details, then
 * a MEDIUM_40 gap below them.
 */
package app.payment2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import app.ui.typography.Spacing

class PtpInteracItemContent(
    val paymentData: PtpInteracPaymentData,
    val handlers: Map<String, (Array<Any?>) -> Unit>
) {
    /**
     * Because this is an operator invoke, callers write PtpInteracItemContent(data,
     * handlers)(this) from within an item block.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        PtpInteracPaymentDetails(paymentData, handlers)
        Spacer(modifier = Modifier.height(Spacing.MEDIUM_40.space))
    }
}
