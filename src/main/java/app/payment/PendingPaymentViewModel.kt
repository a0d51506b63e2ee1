/*
 * Holds the pending payment screen state as LiveData, along with the analytics bus and
 * PaymentService it was built with. ETransferRequestCallback writes these values, and
 * PendingPaymentContent reads loadingState.
 */
package app.payment

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.payment.repository.PaymentService
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferDetails
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData
import app.connectivity.BaseViewModel

/**
 * View Model impl for the Interac Transfer use case
 */
@Instrumented
class PendingPaymentViewModel(
    connectivityLiveData: NetworkLiveData, val analyticsEventBus: AnalyticsEventBus,
    val selnoMexNetworkClient: PaymentService
) :
    BaseViewModel(connectivityLiveData) {


    val eTransferDetails = MutableLiveData<ETransferDetails>()
    /**
     * All five start with no value, so observeAsState yields null until the first request result
     * arrives.
     */
    val loadingState = MutableLiveData<Boolean>()
    val errorCodeLiveData = MutableLiveData<Int>()
    val generalErrorLiveData = MutableLiveData<Boolean>()
    val sessionErrorLiveData = MutableLiveData<Boolean>()
}
