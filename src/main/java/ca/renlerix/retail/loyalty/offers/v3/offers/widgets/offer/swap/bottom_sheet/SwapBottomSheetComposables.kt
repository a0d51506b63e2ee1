/*
 * Holds two RowScope composable lambdas, the shape a Button content slot takes. Each creates a
 * fresh label object and invokes it immediately.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SwapBottomSheetComposables {
    val doneButtonLambda: @Composable RowScope.() -> Unit = {
        SwapSuccessDoneButtonLambda()()
    }

    val shopNowButtonLambda: @Composable RowScope.() -> Unit = {
        SwapSuccessShopNowButtonLambda()()
    }
}
