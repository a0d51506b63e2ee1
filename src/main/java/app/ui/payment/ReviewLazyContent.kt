/*
 * Adds the review details card to a lazy list as a single item, passing the payment data and
 * callbacks straight through.
 */
package app.ui.payment

import androidx.compose.foundation.lazy.LazyListScope
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData

internal fun LazyListScope.ReviewLazyContent(
    paymentData: PtpInteracPaymentData,
    callbacks: Map<String, (Array<Any>) -> Unit>
) {
    item {
        ReviewDetailsContent(
            paymentData = paymentData,
            callbacks = callbacks
        )
    }
}
