/*
 * Invoking it with payment data writes that data into the shared nullable state, replacing any
 * earlier value and recomposing its readers.
 */
package app.payment2

import androidx.compose.runtime.MutableState
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData

class InteracPaymentDataSetter(private val paymentDataState: MutableState<PtpInteracPaymentData?>) :
    (PtpInteracPaymentData) -> Unit {
    override fun invoke(interacPaymentData: PtpInteracPaymentData) {
        paymentDataState.value = interacPaymentData
    }
}
