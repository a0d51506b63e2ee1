/*
 * Holds pay-now state: getPaymentResult turns loading on and passes PaymentRequestCallback to the
 * repository, and that callback later stores paymentInfo and clears loading, or flags cardBlocked
 * on error code 885 or 855.
 */
package app.ptp2

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEventBus
import app.bank.repository.BankAccountRepository
import app.connectivity.BaseViewModel
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class PtpPayNowViewModel(
    connectivityData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val bankAccountRepository: BankAccountRepository,
) : BaseViewModel(connectivityData) {
    val paymentInfo = MutableLiveData<BankPaymentInfo>()
    val cardBlocked = MutableLiveData<Boolean>()
    var paymentRequested: Boolean = false

    /** Loads the payment info of the account; PaymentRequestCallback ends the loading. */
    fun getPaymentResult(transientReferenceId: String) {
        // setValue here requires the main thread, unlike the callback's postValue calls.
        loading.value = true
        bankAccountRepository.fetchAccount(transientReferenceId, PaymentRequestCallback(this))
    }
}
