package app.rewards.compose

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas, created once, so callers can pass them as slot content without
 * building new lambdas.
 */
object TransactionListComposables {

  val headerContent: @Composable () -> Unit = {
    RewardsChevronIcon()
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
