package dispatch

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.payment.repository.PaymentService
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferInfo
import net.dralafen.NetworkLiveData

/**
 * The Interac e-Transfer review: the device profile's session id (tmxData) starts the e-Transfer request, whose
 * answer or failure the callbacks in this package put here for ReviewPaymentFragment's observers.
 */
class ReviewPaymentViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val selnoMexClient: PaymentService,
) : BaseViewModel(connectivityLiveData) {
    val tmxData = MutableLiveData<String>()
    val eTransferInfo = MutableLiveData<ETransferInfo>()
    val errorCode = MutableLiveData<Int>()
    /** True for a failure that carries no gateway code. */
    val genericError = MutableLiveData<Boolean>()
    /** True for the gateway's 885 and 855: the bank session must be signed in again. */
    val limitError = MutableLiveData<Boolean>()
}
