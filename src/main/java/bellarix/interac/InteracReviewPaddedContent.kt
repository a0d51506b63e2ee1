package bellarix.interac

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData

class InteracReviewPaddedContent(
    val paymentData: InteracPaymentData,
    val callbacks: Map<String, (Array<Any?>) -> Unit>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The scaffold's padding goes on to the review content with the callbacks and the data.
        ReviewPaymentComposables.ReviewPaymentContent(callbacks as Map<String, (Array<Any>) -> Unit>, paddingValues, paymentData)
    }
}
