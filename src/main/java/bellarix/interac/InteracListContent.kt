package bellarix.interac

import androidx.compose.foundation.lazy.LazyListScope

/**
 * List content that adds exactly one item, InteracPaymentComposables.listItem.
 */
internal class InteracListContent : Function1<LazyListScope, Unit> {
  public override fun invoke(scope: LazyListScope): Unit {
    scope.item(content = InteracPaymentComposables.listItem)
  }
}
