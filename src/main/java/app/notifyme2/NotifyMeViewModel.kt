/*
 * Holds the notify-me screen state as LiveData and starts the network calls that fill it. Each
 * call pairs a loading callback with a result handler through CallbackFactory.combine. The result
 * handlers write the LiveData fields that fragments and observers react to. Alert contacts,
 * enrolment, cardholder and step-up results each have their own fields, with an error code beside
 * each success value.
 */
package app.notifyme2

import analytics2.AnalyticsEventBus
import analytics.events.NotifyMeAlertApiEvents
import analytics.events.NotifyMeAlertEvents
import androidx.lifecycle.MutableLiveData
import app.api.ApiError
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.injection.EmploymentInfoClient
import app.di.providers.NotifyMeAlertService
import auth.stepup.StepUpInitiator
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class NotifyMeViewModel(connectivityLiveData: NetworkLiveData,
                        val analyticsEventBus: AnalyticsEventBus,
                        val bankNotifyMeNetworkClient: NotifyMeAlertService,
                        val l2StepUpNetworkClient: StepUpInitiator,
                        val employmentInfoNetworkClient: EmploymentInfoClient
): BaseViewModel(connectivityLiveData) {


    /**
     * Set by retrieveAlertContacts on success, before alertContactsLoaded becomes true.
     */
    val alertContacts = MutableLiveData<RetrieveAlertContactsResponse>()
    val alertContactsLoaded = MutableLiveData<Boolean>()
    /**
     * Holds the ApiError code from a failed contacts retrieval, or 0 when the failure was not an
     * ApiError.
     */
    val errorCode = MutableLiveData<Int>()

    val contactsSaved = MutableLiveData<Boolean>()
    val enrolErrorCode = MutableLiveData<Int>()
    val enrolled = MutableLiveData<Boolean>()

    val cardholderErrorCode = MutableLiveData<Int>()
    /**
     * Written by CardholderCallback with the cast success payload.
     */
    val cardholder = MutableLiveData<RetrieveCardholderDto>()
    val cardholderFailed = MutableLiveData<Boolean>()

    val stepUpVerified = MutableLiveData<Boolean>()
    val stepUpErrorCode = MutableLiveData<Int>()

    /**
     * Sends the ENROL action for this reference, with the loading callback combined with
     * AlertPreferenceCallback.
     */
    fun enrol(transientReferenceId: String){
        @Suppress("UNCHECKED_CAST")
        val callback = CallbackFactory.combine(
                CallbackFactory.loadingCallback<Any>(loading),
                AlertPreferenceCallback(this)
        ) as CallbackFactory.CompositeCallback<String>
        // The action is sent as the literal text ENROL.
        bankNotifyMeNetworkClient.maintainAlertPreferences(transientReferenceId, "ENROL", callback)
    }

    fun retrieveAlertContacts(transientReferenceId: String) {

        // The anonymous handler is typed Any, so the cast only gives the client call the response
        // type it expects.
        @Suppress("UNCHECKED_CAST")
        val callback = CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(loading),
            object : ResultCallback<Any> {
                override fun onFailure(throwable: Throwable) {
                    // Set before the code, so an observer of alertContactsLoaded sees false even
                    // when errorCode does not change.
                    alertContactsLoaded.value = false
                    if (throwable is ApiError) {
                        // For an ApiError, the code is both sent to analytics and posted to
                        // errorCode.
                        val code = throwable.errorCode
                        analyticsEventBus.dispatchToOthers(
                            NotifyMeAlertApiEvents("NotifyErr_RetAlertContacts_Error", code)
                        )

                        errorCode.value = code
                    } else {
                        // A plain 0 matches none of ErrorCodeObserver's specific codes, so that
                        // observer would show the generic dialog.
                        errorCode.value = 0
                    }
                }

                override fun onSuccess(data: Any) {
                    // A payload of another type throws here, and alertContactsLoaded then stays
                    // unset.
                    alertContacts.value = data as RetrieveAlertContactsResponse

                    alertContactsLoaded.value = true
                }
            }
        ) as CallbackFactory.CompositeCallback<RetrieveAlertContactsResponse>

        bankNotifyMeNetworkClient.retrieveAlertContacts(transientReferenceId, callback)

    }

    /**
     * Wraps the name in a NotifyMeAlertEvents and dispatches it; ConfirmClickListener calls this
     * before each confirm action.
     */
    fun trackInteraction(eventName: String){
        val event = NotifyMeAlertEvents(eventName)
        analyticsEventBus.dispatchToOthers(event)

    }

}
