/*
 * Holds the fixed lazy-list item contents for the weekly offers list: a header, a no-offers
 * message for an applied filter, a loading placeholder and a closing spacer. Each lambda is an
 * object-level val, so it is created once and shared by every use.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.offers.ui4.LoadingPlaceholder2 as LoadingPlaceholder
import app.ui.typography.Spacing
import app.offer.EmptyOfferState
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.NoOfferContent

object WeeklyOfferItemLambdas {
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        WeeklyOffersHeader()
    }

    val errorLambda: @Composable LazyItemScope.() -> Unit = {
        NoOfferContent(EmptyOfferState.EmptyOfferForAppliedFilter)
    }

    val placeholderLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingPlaceholder()
    }

    val endSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space).testTag("weeklyOfferEnd"))
    }
}
