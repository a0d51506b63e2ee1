/*
 * Renders PaymentArrangementContent with the padding values it receives, passing the action map,
 * view model and card along unchanged.
 */
package app.payment2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ptp.ArrangementViewModel

class PaymentSheetContent(
    private val actionMap: Map<String, Any>,
    private val paymentViewModel: ArrangementViewModel,
    private val cardInfo: BankCardInfo
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The unchecked cast checks nothing at this point. Each map value must really be a handler
        // taking Array<Any?> by the time PaymentArrangementContent invokes it.
        @Suppress("UNCHECKED_CAST")
        PaymentArrangementContent(
            paddingValues = paddingValues,
            actions = actionMap as Map<String, (Array<Any?>) -> Unit>,
            viewModel = paymentViewModel,
            cardInfo = cardInfo
        )
    }
}
