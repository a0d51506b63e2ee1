/*
 * Draws the shop-now label the same way as SwapSuccessDoneButtonLambda, but colors it from a color
 * resource instead of fixed white. Its test tag lets UI tests locate it.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

class SwapSuccessShopNowButtonLambda {
    @Composable
    operator fun invoke() {
        Text(text = stringResource(id = 2132019221),
            color = colorResource(id = 2131100237),
            modifier = Modifier.testTag("swapSuccessShopNowButton")
        )
    }
}
