/*
 * Reports a card lock request's outcome to RenteDorViewModel. Success marks the card locked;
 * failure marks it not locked and raises lockCardFailedLiveData. Both outcomes end loading.
 */
package app.bank.navigation

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CardStatusCallback constructor(val viewModel: RenteDorViewModel) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        viewModel.cardLockedLiveData.postValue(true)
        viewModel.loadingLiveData.postValue(false)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.cardLockedLiveData.postValue(false)
        viewModel.lockCardFailedLiveData.postValue(true)
        viewModel.loadingLiveData.postValue(false)
    }

}
