package bellarix.interac

import androidx.compose.foundation.layout.N0_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData

/**
 * Lazy list item: the review footer followed by bottom spacing.
 */
class LazyItemContent(
    val paymentData: InteracPaymentData,
    val callbacks: Map<String, (Array<Any?>) -> Unit>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Body runs only when composer.p returns true; otherwise the earlier output stays.
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            ReviewPaymentFooter(paymentData, callbacks, composer, 0)
            // The spacer comes after the footer, so the MEDIUM_40 gap sits below it at the end of
            // the list.
            N0_2.a(composer, Modifier.height(Spacing.MEDIUM_40.space))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
