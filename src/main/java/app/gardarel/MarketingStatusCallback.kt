/*
 * Reports a marketing update's outcome to GardaRelViewModel.marketingUpdateStatus, posting true
 * from onSuccess and false from onFailure.
 */
package app.gardarel

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MarketingStatusCallback(
    private val viewModel: GardaRelViewModel
) : ResultCallback<Any> {
    override fun onSuccess(result: Any?) {
        val response = result as String?
        viewModel.marketingUpdateStatus.postValue(true)
    }


    override fun onFailure(throwable: Throwable) {
        viewModel.marketingUpdateStatus.postValue(false)
    }


}
