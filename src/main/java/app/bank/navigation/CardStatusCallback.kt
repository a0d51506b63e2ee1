package app.bank.navigation

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CardStatusCallback constructor(val viewModel: RenteDorViewModel) : ResultCallback {
    /**
     * Success sets locked to true; failure sets it to false and flags lockCardFailed. Both end
     * loading.
     */
    override fun onSuccess(result: Any?) {
        viewModel.cardLockedLiveData.i(true)
        viewModel.loadingLiveData.i(false)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.cardLockedLiveData.i(false)
        viewModel.lockCardFailedLiveData.i(true)
        viewModel.loadingLiveData.i(false)
    }

}
