/*
 * Lazy-list item content that shows the no-offer view in its applied-filter empty state.
 */
package app.offers.swap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.offer.EmptyOfferState
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.NoOfferContent

val EmptyItemLambda: @Composable LazyItemScope.() -> Unit = {
    NoOfferContent(EmptyOfferState.EmptyOfferForAppliedFilter)
}
