/*
 * Supplies the white label, read from a string resource, that SwapSuccessContent puts inside its
 * red done button; as an object field, one lambda instance is reused.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import typography.ButtonText

internal object DoneButtonContentHolder {
    val content: @Composable RowScope.() -> Unit = {
        ButtonText(
            text = stringResource(R.string.loyalty_swap_success_done_button),
            color = Color.White,
        )
    }
}
