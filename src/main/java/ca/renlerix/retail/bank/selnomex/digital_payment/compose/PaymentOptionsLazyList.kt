/*
 * Fills a lazy list with one bank-card header followed by one item per payment option.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.lazy.LazyListScope
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

class PaymentOptionsLazyList(
    val items: List<Any>,
    val onClick: Function0<Unit>,
    val cardInfo: BankCardInfo,
    val title: String,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Header item, then one item per entry of the list.
        val header = BankCardItemContent(onClick, cardInfo, title)
        // The header always occupies index 0, even when items is empty.
        lazyListScope.item { header(this) }
        val itemList = items
        val size = itemList.size
        // ContentType and Content receive the same list, so their indexes line up. For 3 options
        // the list holds 4 slots.
        val contentType = PaymentOptionItems.ContentType(itemList)
        val itemContent = PaymentOptionItems.Content(itemList)
        // A null key means items are keyed by position.
        lazyListScope.items(size, null, contentType, itemContent)
    }
}
