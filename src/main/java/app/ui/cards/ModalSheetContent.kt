package app.ui.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ptp2.PtpPayNowViewModel
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

@Composable
internal fun ColumnScope.ModalSheetContent(
    dismissSheet: DismissSheetAction,
    viewModel: PtpPayNowViewModel,
    cardInfo: BankCardInfo
) {
    // Dismissal and success both close the sheet; the lambda is remembered per dismissSheet
    // instance.
    val onPaymentDismissed = remember(dismissSheet) { { dismissSheet() } }
    // PaymentCardButton takes one close action, which both cases share.
    PaymentCardButton(
        cardInfo,
        viewModel,
        onPaymentDismissed
    )
}
