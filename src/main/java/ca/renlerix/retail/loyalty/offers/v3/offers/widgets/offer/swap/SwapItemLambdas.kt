/*
 * Two reusable lazy-list item contents: one shows the no-offer message for an applied filter, the
 * other adds fixed vertical space. As top-level values, the same lambda instances are reused
 * everywhere.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.NoOfferContent
import app.ui.typography.Spacing
import app.offer.EmptyOfferState

internal val errorItemLambda: @Composable LazyItemScope.() -> Unit = {
    NoOfferContent(EmptyOfferState.EmptyOfferForAppliedFilter)
}

internal val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(Spacing.MEDIUM_40.space))
}
