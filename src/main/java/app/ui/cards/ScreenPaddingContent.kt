/*
 * Passes its padding, listener map, view model, card info and payment info string unchanged, in
 * the same order, to PaymentContent, adding no layout of its own.
 */
package app.ui.cards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.ptp2.PtpPayNowViewModel
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

@Composable
fun ScreenPaddingContent(
    paddingValues: PaddingValues,
    listState: Map<String, (Array<Any?>) -> Unit>,
    viewModel: PtpPayNowViewModel,
    componentId: BankCardInfo,
    paymentInfo: String
) {
    PaymentContent(
        paddingValues,
        listState,
        viewModel,
        componentId,
        paymentInfo
    )
}
