package bellarix.interac

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData

class InteracReviewPaddedContent(
    val paymentData: InteracPaymentData,
    val callbacks: Map<String, (Array<Any?>) -> Unit>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If bits 2 and 4 are clear, the caller gave no change info, so the padding is compared
        // here: 4 if changed, 2 if not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            // Shifting left by 3 moves the padding's change bits to the second-parameter slot.
            // Example: 4 shl 3 = 32, kept by 0x70.
            ReviewPaymentContent(callbacks, paddingValues, paymentData, composer, (dirty shl 3) and 0x70)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
