/*
 * Holds the input-validity state and result LiveData for the pending-card merge screen and runs a
 * two-step network flow. The submit click enqueues submitDemographics with a DalviZoCallback. A
 * response approved for merging is then sent back through submitDalviZo with an
 * AllowMergeCallback. Failures post to mergeErrorLiveData, and registration outcomes post to
 * registeredLiveData. Each request is also paired with a loading callback tied to the inherited
 * loading state.
 */
package app.dalvizo.pending

import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.callbacks.NetworkCallback
import di.providers.DalviZoRepositoryHolder
import analytics2.AnalyticsEventBus
import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class MergePendingCardViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val dalviZoNetworkClient: DalviZoRepositoryHolder
) : BaseViewModel(connectivityLiveData) {

    /**
     * Receives the result of submitDalviZo; a failure is posted as false, not left unset.
     */
    val registeredLiveData = MutableLiveData<Boolean>()
    /**
     * Written by the text watcher: true once the expiry field has at least four characters.
     */
    var expiryValid = false
    val mergeErrorLiveData = MutableLiveData<Boolean>()
    /**
     * Written by the text watcher: true when the card field is exactly seven characters.
     */
    var cardNumberValid = false
    val submitEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * Posts true while the card field is being edited and posts the postal-code check result once
     * it reaches seven characters.
     */
    val cardNumberLiveData = MutableLiveData<Boolean>()

    /**
     * Only allowMerge equal to "Y" continues to submitDalviZo. Anything else, null response
     * included, posts an error.
     */
    @Instrumented
    inner class DalviZoCallback : ResultCallback<Any?> {
        override fun onSuccess(data: Any?) {
            val response: DalviZoResponseDto? = data as DalviZoResponseDto?
            if (response != null && response.allowMerge == "Y") {
                // The same DTO that came back is resubmitted, with this field cleared first.
                response.allowMerge = null
                // The combined callback gives the result to AllowMergeCallback and also drives the
                // loading state for the second request.
                val compositeCallback = CallbackFactory.combine(
                    AllowMergeCallback(),
                    CallbackFactory.loadingCallback<Any>(loading)

                )
                val api = dalviZoNetworkClient.repository
                api.submitDalviZo(response).enqueue(
                    NetworkCallback<Boolean>(
                        compositeCallback as ResultCallback<Boolean>
                    )
                )
            } else {
                mergeErrorLiveData.setValue(true)
            }
        }

        override fun onFailure(throwable: Throwable) {
            mergeErrorLiveData.setValue(true)
        }

    }

    @Instrumented
    inner class AllowMergeCallback : ResultCallback<Any?> {
        override fun onSuccess(data: Any?) {
            // A null body casts to a null Boolean and is posted as null.
            val registered = data as Boolean?
            registeredLiveData.setValue(registered)
        }

        override fun onFailure(throwable: Throwable) {
            registeredLiveData.setValue(false)
        }

    }
}
