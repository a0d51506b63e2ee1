package app.payments.ui

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.functions.Function1

/**
 * Adds a single item, PendingPaymentComposables.listItem, to the lazy list.
 */
class PendingPaymentTopListContent : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = PendingPaymentComposables.listItem)
    }
}
