/*
 * This view model holds the e-mail preferences screen's state and makes its network calls through
 * EStatementService. loadPreferenceInfo remembers the transient reference and fetches the profile.
 * enrolEmailPreferences then sends marketingState for that same stored reference, so it depends on
 * a prior load. Each call combines a loading callback with a result callback that posts to the
 * LiveData fields the screen observes. submitMarketingOptIn takes its own reference and state, and
 * reports through optInUpdateStatus or conflictEvent instead of enrolSuccessLiveData.
 */
package app.emailpreferences

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.api.ApiException
import app.bank.repository.BankAccountRepository
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.estatement2.EStatementService
import auth.stepup.StepUpInitiator
import com.newrelic.agent.android.instrumentation.Instrumented
import livedata.ext.LiveDataCombiner.ChangeOnlyLiveData
import net.dralafen.NetworkLiveData

@Instrumented
class ManageEmailPreferencesViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val bankAccountRepository: BankAccountRepository,
    val bankeStatementNetworkClient: EStatementService,
    val l2StepUpNetworkClient: StepUpInitiator,
) :
    BaseViewModel(connectivityLiveData) {

    /**
     * EnrolInfoCallback posts true here when the loaded opt-in state maps to ENABLED.
     */
    val enabledLiveData = MutableLiveData<Boolean>()
    val enrolFailedLiveData = MutableLiveData<Boolean>()
    val optInUpdateStatus =  MutableLiveData<Boolean>()
    /**
     * This is posted with true when submitMarketingOptIn fails with ApiException code 885 or 855.
     */
    val conflictEvent: ChangeOnlyLiveData<Any> = ChangeOnlyLiveData<Any>()
    val enrolSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * OptInUpdateCallback posts the StepUpError code here, or 0 for any other failure.
     */
    val errorCodeLiveData = MutableLiveData<Int>()
    val stepUpRequiredLiveData = MutableLiveData<Boolean>()
    val enrolMessageLiveData=MutableLiveData<String>()
    /**
     * This is compared with the status string that EnrolInfoCallback derives.
     */
    val enabledValue = "ENABLED"

    /**
     * It is written by loadPreferenceInfo and read by enrolEmailPreferences, and it is not changed
     * by submitMarketingOptIn.
     */
    private var transientReference = ""
    /** The state that enrolEmailPreferences sends: whichever status the screen set last. */
    private var marketingState = ""
    /**
     * Each of the three setters keeps its own backing field and also overwrites marketingState.
     */
    var enrolStatus = ""
        set(value) { field = value; marketingState = value }
    var primaryStatus = ""
        set(value) { field = value; marketingState = value }
    var secondaryStatus = ""
        set(value) { field = value; marketingState = value }

    /** Loads the account's e-mail preferences; EnrolInfoCallback reports them. */
    fun loadPreferenceInfo(transientReference: String) {
        // The reference is stored before the request, so a later enrolEmailPreferences uses it
        // whether or not the load succeeded.
        this.transientReference = transientReference
        bankeStatementNetworkClient.retrieveCommProfile(
            transientReference,
            CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(loading), EnrolInfoCallback(this))
        )
    }

    /** Sends the chosen marketing state for the loaded account; OptInUpdateCallback reports the outcome. */
    fun enrolEmailPreferences() {
        // It sends the reference and marketingState as they stand at call time.
        bankeStatementNetworkClient.updateMarketingOptIn(
            transientReference,
            marketingState,
            CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(loading), OptInUpdateCallback(this))
        )
    }

    /** Drops the delivered message, so that it is not delivered again. */
    fun resetInfoSuccessData() {
        // Checking first avoids an extra null update to observers when the value is already null.
        // setValue must run on the main thread.
        if (enrolMessageLiveData.value != null) enrolMessageLiveData.value = null
    }

    fun submitMarketingOptIn(
        transientReference: String,
        eMarketingOptInState: String,
    ) {
        bankeStatementNetworkClient.updateMarketingOptIn(
            transientReference,
            eMarketingOptInState,
            CallbackFactory.combine(
                CallbackFactory.loadingCallback<Any>(loading),
                object : ResultCallback<Any> {
                    override fun onFailure(error: Throwable) {
                        // Only ApiException is checked for a code. Codes 885 and 855 go to
                        // conflictEvent, while any other code or exception type posts false to
                        // optInUpdateStatus.
                        if (error is ApiException) {
                            when (error.errorCode){
                                885, 855-> {
                                    conflictEvent.postValue(true)
                                }
                                else->{
                                    optInUpdateStatus.postValue(false)
                                }
                            }
                        } else {
                            optInUpdateStatus.postValue(false)
                        }
                    }

                    override fun onSuccess(data: Any) {
                        // This is an unchecked cast, so a payload that is not a String throws
                        // ClassCastException before true is posted.
                        data as String
                        optInUpdateStatus.postValue(true)
                    }
                }
            )
        )
    }
}
