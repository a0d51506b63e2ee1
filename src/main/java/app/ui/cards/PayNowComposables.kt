/*
 * Builds the pay-now screen's top bar and its continue button. Both take the screen's action map,
 * whose entries are keyed by string and take an argument array. The back arrow looks up
 * ptp_pay_now_back_action and calls it with an empty array. The continue button passes the map,
 * the view model and the payment data to a continue action.
 */
package app.ui.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.payment2.PaymentComposables2
import app.ptp2.PtpPayNowViewModel
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData

/** Top bar of the pay-now screen: a back arrow that runs the screen's back action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentTopBar(actions: Map<String, (Array<Any?>) -> Unit>) {
    // The title, shadow and colours come from design tokens. The back action is looked up on each
    // tap, so a map without that key leaves the arrow doing nothing rather than failing.
    TopAppBar(
        title = {
            AppTextComponents.headlineTextSemantic(stringResource(R.string.pay_now_label), color = ColorToken.SITBO_CONTENT_COLOR.color)
        },
        modifier = Modifier.shadow(AppBarDefaults.TopAppBarElevation),
        navigationIcon = {
            IconButton(onClick = { actions["ptp_pay_now_back_action"]?.invoke(emptyArray()) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(ColorToken.WHITE.color, ColorToken.SITBO_CONTENT_COLOR.color)
    )
}

/**
 * The pay-now screen's continue button (the content of PtpInteracPayLambda): InteracContinueAction goes on only once
 * an amount option or a valid amount has set paymentRequested.
 */
@Composable
fun PaymentSummaryContent(
    actions: Map<String, (Array<Any?>) -> Unit>,
    paymentData: PtpInteracPaymentData?,
    viewModel: PtpPayNowViewModel
) {
    // With null paymentData a tap does nothing. Otherwise each tap builds a new continue action
    // from the current view model, map and data and runs it at once.
    Button(
        onClick = { paymentData?.let { InteracContinueAction(viewModel, actions, it)() } },
        modifier = Modifier.fillMaxWidth().padding(Spacing.SMALL_16.space),
        shape = RoundedCornerShape(20),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099821))
    ) {
        // The label is a string resource, drawn by a shared text helper.
        PaymentComposables2.whiteTextAltLambda(stringResource(2132017704))
    }
}
