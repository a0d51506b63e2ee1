/*
 * Adapts the caller's arguments for the other ReviewScaffoldContent overload.
 */
package app.ui.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData

@Composable
internal fun ReviewScaffoldContent(
    callbacks: Map<String, (Array<Any>) -> Unit>,
    paymentData: PtpInteracPaymentData,
    paddingValues: PaddingValues
) {
    // The padding values are passed as its scope, and the callback map is cast to the parameter
    // type that overload declares.
    return ReviewScaffoldContent(
        callbacks = callbacks as Map<String, (Array<out Any?>) -> Unit>,
        scope = paddingValues,
        paymentData = paymentData,
    )
}
