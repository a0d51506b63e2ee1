/*
 * Forwards a continue click to the "interac_payment_continue_click" callback, with the payment
 * data as the only argument, but only while the loading flag is true.
 */
package bellarix.interac

import app.interac.payment.InteracPaymentViewModel
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData

class ContinueClickAction(
    val formState: InteracPaymentViewModel,
    val callbacks: Map<String, (Array<Any?>) -> Unit>,
    val paymentData: InteracPaymentData
) : () -> Unit {
    override fun invoke() {
        if (formState.loading.value == true) {
            // If that key is missing from the map, the !! throws NullPointerException.
            callbacks["interac_payment_continue_click"]!!.invoke(arrayOf<Any?>(paymentData))
        }
    }
}
