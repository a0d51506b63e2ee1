/*
 * Fills a lazy list with a single item that shows the review payment details through
 * LazyItemContent, built from the same data and callbacks.
 */
package bellarix.interac

import androidx.compose.foundation.lazy.LazyListScope
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData

class LazyListContent(
    val paymentData: InteracPaymentData,
    val callbacks: Map<String, (Array<Any?>) -> Unit>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val itemContent = LazyItemContent(paymentData, callbacks)
        lazyColumn.item { itemContent(this) }
    }
}
