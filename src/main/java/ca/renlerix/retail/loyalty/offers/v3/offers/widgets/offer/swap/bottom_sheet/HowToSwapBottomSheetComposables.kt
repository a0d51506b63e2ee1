package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import typography.ButtonText

/** The how-to-swap sheet's Continue label, built once like the other sheets' button lambdas. */
internal object HowToSwapBottomSheetComposables {
    val continueButtonContent: @Composable RowScope.() -> Unit = {
        ButtonText(text = stringResource(R.string.continue_text), color = Color.White)
    }
}
