package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.lazy.H_2
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import q0.g_2

class PaymentOptionsLazyList(
    val items: List<Any>,
    val onClick: Function0<Unit>,
    val cardInfo: BankCardInfo,
    val title: String,
) : (H_2) -> Unit {
    override fun invoke(lazyListScope: H_2) {
        // Header item, then one item per entry of the list.
        val header = PaymentOptionsHeaderItem(onClick, cardInfo, title)
        // The header is added first, so it always precedes the entries. An empty list still shows
        // the header.
        H_2.a(lazyListScope, null, g_2(true, 101380020, header), 3)
        val itemList = items
        val size = itemList.size
        // ContentType and Content get the same list whose size is passed above, so item indices
        // stay within bounds.
        val contentType = PaymentOptionItems.ContentType(itemList)
        val itemContent = PaymentOptionItems.Content(itemList)
        lazyListScope.c(size, null, contentType, g_2(true, 802480018, itemContent))
    }
}
