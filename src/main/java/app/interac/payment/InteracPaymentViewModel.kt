/*
 * Holds the state for the card-selection payment screen. fetchPaymentInfo asks the repository for
 * the chosen card's payment info and publishes the result through LiveData. A success goes to
 * paymentInfo, and API error code 885 or 855 sets duplicateCardError. Both outcomes clear the
 * loading flag that was raised before the request.
 */
package app.interac.payment

import app.connectivity.BaseViewModel
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.bank.repository.BankAccountRepository
import app.api.ApiException
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEventBus
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import net.dralafen.NetworkLiveData

class InteracPaymentViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val bankAccountRepository: BankAccountRepository
) : BaseViewModel(connectivityLiveData) {
    val paymentInfo = MutableLiveData<BankPaymentInfo>()
    val duplicateCardError = MutableLiveData<Boolean>()
    var hasRequested: Boolean = false

    fun fetchPaymentInfo(transientReference: String) {
        // Raised before the request so the screen shows its spinner at once; each callback branch
        // below lowers it again.
        loading.value = true
        bankAccountRepository.fetchAccount(
            transientReference,
            CallbackFactory.combine(
                CallbackFactory.loadingCallback<Any>(loading),
                object : ResultCallback<Any> {
                    override fun onSuccess(data: Any) {
                        val paymentInfo = data as BankPaymentInfo
                        // postValue hands the value to the main thread. The setValue calls on
                        // loading and duplicateCardError need the callback to already run there.
                        this@InteracPaymentViewModel.paymentInfo.postValue(paymentInfo)
                        loading.value = false
                    }

                    override fun onFailure(throwable: Throwable) {
                        loading.value = false
                        if (throwable is ApiException) {
                            // Only these two codes set the duplicate-card flag. Any other failure,
                            // API or not, just ends loading and sets no error state.
                            if (throwable.errorCode == 885 || throwable.errorCode == 855) {
                                duplicateCardError.value = true
                            }
                        }
                    }
                }
            ) as ResultCallback<BankPaymentInfo>)
    }
}
