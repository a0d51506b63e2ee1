/*
 * Draws the done-button label as white Text from a string resource, tagged for UI tests. The class
 * has an invoke operator, so callers write SwapSuccessDoneButtonLambda()().
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

class SwapSuccessDoneButtonLambda {
    @Composable
    operator fun invoke() {
        Text(text = stringResource(id = 2132019347),
            color = Color.White,
            modifier = Modifier.testTag("swapSuccessDoneButton")
        )
    }
}
