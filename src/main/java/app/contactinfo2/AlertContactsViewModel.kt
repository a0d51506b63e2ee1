/*
 * Holds the LiveData that the alert contacts screen reads, and runs a two-step cardholder
 * telephone change. updateCardholder sends the update request. Its RemoveAlertCallback then either
 * sends deleteRequest, when removeAlt is non-empty, or posts success at once. cardholderUpdated
 * ends true when every call made succeeds and false as soon as one fails. Each network call is
 * wrapped together with a loading callback over the shared loading value.
 */
package app.contactinfo2

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.cardholder.update.CardHolderTelephoneDeleteRequest
import app.cardholder.update.CardHolderTelephoneUpdateRequest
import app.connectivity.BaseViewModel
import app.di.providers.NotifyMeAlertService
import app.injection.EmploymentInfoClient
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class AlertContactsViewModel(
    connectivityLiveData: NetworkLiveData,
    val employmentInfoNetworkClient: EmploymentInfoClient,
    val analyticsEventBus: AnalyticsEventBus,
    val bankNotifyMeNetworkClient: NotifyMeAlertService
) : BaseViewModel(connectivityLiveData)  {
    /**
     * Written by RetrieveAlertContactsCallback on failure: the code from
     * CardActivationErrorHandler for an ApiError, otherwise 0.
     */
    val errorCode = MutableLiveData<Int>()
    /**
     * Posted by RetrieveAlertContactsCallback with the cast response, which may be null.
     */
    val alertContacts = MutableLiveData<RetrieveAlertContactsResponse>()
    val cardholderUpdated = MutableLiveData<Boolean>()
    val successMessage: MutableLiveData<String> = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Second step of updateCardholder, run once the telephone update answers; it decides whether a
     * delete call must follow.
     */
    @Instrumented
    class RemoveAlertCallback(
        private val removeAlt: String,
        private val viewModel: AlertContactsViewModel,
        private val deleteRequest: CardHolderTelephoneDeleteRequest?
    ) : ResultCallback<Any> {
        override fun onSuccess(result: Any?) {
            // An empty removeAlt means there is nothing to delete, so true is posted with no
            // second call; deleteRequest, possibly null, is passed on as is.
            if (removeAlt.isNotEmpty()) {
                viewModel.employmentInfoNetworkClient.deleteCardholderInfo(
                    CallbackFactory.combine(
                        CallbackFactory.loadingCallback<Any>(viewModel.loading),
                        CardholderUpdateCallback(viewModel)
                    ),
                    deleteRequest
                )
            } else
                viewModel.cardholderUpdated.postValue(true)
        }

        override fun onFailure(throwable: Throwable) {
            viewModel.cardholderUpdated.postValue(false)
        }
    }

    /**
     * Results arrive only through cardholderUpdated, never as a return value; the update request
     * may be null and is handed to the client unchanged.
     */
    fun updateCardholder(cardHolderTelephoneUpdateRequest: CardHolderTelephoneUpdateRequest?, removeAlt: String,  deleteRequest: CardHolderTelephoneDeleteRequest?) {
        employmentInfoNetworkClient.updateCardHoderTelephones(CallbackFactory.combine(
            CallbackFactory.loadingCallback<Any>(this@AlertContactsViewModel.loading), RemoveAlertCallback(removeAlt, this, deleteRequest)), cardHolderTelephoneUpdateRequest)
    }
}
