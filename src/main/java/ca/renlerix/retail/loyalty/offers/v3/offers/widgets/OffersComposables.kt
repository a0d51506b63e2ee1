package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Shared item lambda that is created once and reused for every loading row.
 */
object OffersComposables {

    // Lazy list item that shows the loading row
    val content: @Composable LazyItemScope.() -> Unit = { showLoadingRow() }
}
