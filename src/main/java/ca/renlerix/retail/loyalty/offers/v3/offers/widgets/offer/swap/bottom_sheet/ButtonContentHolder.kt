/*
 * Keeps two button-label lambdas as object fields, so each is built once and can be passed
 * straight to a Button content slot. Both draw ButtonText from a string resource with a test tag,
 * and they differ only in text, tag and color.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import typography.ButtonText

internal object ButtonContentHolder {
    val confirmationContent: @Composable RowScope.() -> Unit = {
        ButtonText(
            text = stringResource(R.string.loyalty_swap_confirmation_primary_button),
            modifier = Modifier.testTag("swapConfirmationButton"),
            color = Color.White,
        )
    }

    /**
     * SwapSuccessContent uses this for its outlined button. colorResource resolves the color at
     * composition time, so the label follows the current resources.
     */
    val starOverContent: @Composable RowScope.() -> Unit = {
        ButtonText(
            text = stringResource(
                R.string.loyalty_swap_confirmation_star_over_button,
            ),
            modifier = Modifier.testTag("swapStarOverButton"),
            color = colorResource(id = R.color.primary_500),
        )
    }
}
