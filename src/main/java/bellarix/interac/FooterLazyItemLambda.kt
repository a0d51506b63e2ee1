/*
 * Adapts the pending-payment list item into a lazy-list item lambda, passing the item scope
 * straight through.
 */
package bellarix.interac

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payments.ui.PendingPaymentComposables

class FooterLazyItemLambda : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(whereToShow: LazyItemScope) {
        return PendingPaymentComposables.listItem(whereToShow)
    }
}
