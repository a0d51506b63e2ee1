package bellarix.interac

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData

/**
 * Lazy list item: the review's payment details followed by bottom spacing.
 */
class LazyItemContent(
    val paymentData: InteracPaymentData,
    val callbacks: Map<String, (Array<Any?>) -> Unit>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        ReviewPaymentComposables.PaymentDetails(paymentData, callbacks as Map<String, (Array<Any>) -> Unit>)
        // The spacer comes after the details, so the MEDIUM_40 gap sits below them at the end of
        // the list.
        Spacer(Modifier.height(Spacing.MEDIUM_40.space))
    }
}
