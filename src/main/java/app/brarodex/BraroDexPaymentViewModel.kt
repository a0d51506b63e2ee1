/*
 * Holds the pending e-Transfer screen's state as LiveData and starts the status lookup.
 * getTransferList raises the inherited loading flag and asks the payment service for the transfer
 * details. ETransferCallback then posts the details, limitExceeded, errorCode or errorVisible and
 * clears loading.
 */
package app.brarodex

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferDetails
import net.dralafen.NetworkLiveData
import app.payment.repository.PaymentService
import app.connectivity.BaseViewModel
import app.callbacks.CallbackFactory

/**
 * This class is model class for BraroDexPaymentFragment
 */
class BraroDexPaymentViewModel(
    connectivityData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val selnoMexNetworkClient: PaymentService
) : BaseViewModel(connectivityData) {
    val transferDetails: MutableLiveData<ETransferDetails> = MutableLiveData()
    val errorVisible: MutableLiveData<Boolean> = MutableLiveData()

    val limitExceeded: MutableLiveData<Boolean> = MutableLiveData()

    val errorCode: MutableLiveData<Int> = MutableLiveData()

    /** Asks the gateway how the e-Transfer stands; ETransferCallback posts the answer. */
    fun getTransferList(transientId: String, paymentId: String) {
        // Uses value rather than postValue, so the call must run on the main thread; the callback
        // later clears the flag with postValue.
        loading.value = true
        selnoMexNetworkClient.retrieveEtransferDetails(transientId, paymentId, CallbackFactory.combine(ETransferCallback(this)))
    }
}
