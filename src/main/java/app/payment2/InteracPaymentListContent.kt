/*
 * Wraps a payment and its named callbacks as a lazy-list builder that, when invoked, adds exactly
 * one item rendering PtpInteracItemContent.
 */
package app.payment2

import androidx.compose.foundation.lazy.LazyListScope
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData

class InteracPaymentListContent(
    val paymentData: PtpInteracPaymentData,
    val values: Map<String, (Array<Any?>) -> Unit>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            PtpInteracItemContent(paymentData, values)(this)
        }
    }
}
