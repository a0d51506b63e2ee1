/*
 * Wraps the make-payment body as a content slot that takes padding. It forwards the action map,
 * view model and padding unchanged to makePaymentBody.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.makepayment.MakePaymentViewModel

class MakePaymentBodyContent(
    val actions: Map<String, Function1<Array<Any?>, Unit>>,
    val viewModel: MakePaymentViewModel
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        makePaymentBody(actions, viewModel, paddingValues)
    }
}
