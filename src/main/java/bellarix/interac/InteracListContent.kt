package bellarix.interac

import androidx.compose.foundation.lazy.LazyListScope
import app.payments.ui.PendingPaymentComposables

/**
 * List content that adds exactly one item, PendingPaymentComposables.listItem.
 */
internal class InteracListContent : Function1<LazyListScope, Unit> {
  public override fun invoke(scope: LazyListScope): Unit {
    scope.item(content = PendingPaymentComposables.listItem)
  }
}
