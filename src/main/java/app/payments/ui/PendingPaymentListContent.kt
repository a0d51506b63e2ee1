/*
 * Fills a lazy list with exactly one item, the shared PendingPaymentComposables.listItem.
 */
package app.payments.ui

import androidx.compose.foundation.lazy.LazyListScope

class PendingPaymentListContent : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = PendingPaymentComposables.listItem)
    }
}
