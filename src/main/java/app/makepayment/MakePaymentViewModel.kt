/*
 * Holds the payment service and analytics bus for the make-payment screen, and exposes
 * paymentInfoLiveData, which PaymentInfoCallback posts fetched payment info into.
 */
package app.makepayment

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.payment.repository.PaymentService
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo
import net.dralafen.NetworkLiveData

class MakePaymentViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val bankSelnoMexNetwork: PaymentService
) : BaseViewModel(connectivityLiveData) {
    val paymentInfoLiveData = MutableLiveData<PaymentInfo>()
}
