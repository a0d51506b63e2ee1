/*
 * Holds reusable composable lambdas for transaction list slots, so callers can pass them straight
 * in as content: a chevron header, a preview footer, and store name and purchase total bodies.
 */
package app.rewards.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object TransactionListComposables {

  val headerContent: @Composable () -> Unit = {
    RewardsChevronIcon().invoke(currentComposer, 0)
  }
  val footerContent: @Composable () -> Unit = {
    PreviewTextContent()
  }
  val storeNameContent: @Composable (String) -> Unit = { storeName ->
    StoreNameComposable(storeName = storeName)
  }
  val purchaseTotalContent: @Composable (String) -> Unit = { purchaseTotalLabel ->
    PurchaseTotalComposable(purchaseTotalLabel = purchaseTotalLabel)
  }
}
