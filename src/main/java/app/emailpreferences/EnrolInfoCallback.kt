/*
 * This callback turns the communication profile response into view-model state. A failure posts
 * true to enrolFailedLiveData. A success maps the opt-in state to ENABLED or DISABLED, posts
 * whether that equals enabledValue, and posts the destination email.
 */
package app.emailpreferences

import android.text.TextUtils
import app.callbacks.ResultCallback
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The response from the server after requesting enrolment registration data.
 */
@Instrumented
internal class EnrolInfoCallback(private val viewModel:ManageEmailPreferencesViewModel) :
    ResultCallback<Any> {

    override fun onFailure(error: Throwable) {
        viewModel.enrolFailedLiveData.postValue(true)
    }

    /**
     * The request succeeded.
     */
    override fun onSuccess(data: Any) {
        // This is an unchecked cast, so a payload of any other type throws ClassCastException
        // before anything is posted.
        data as EStatementEnrolInfo
        val optInState = data.eMarketingOptInState
        // Expressed or implied consent counts as enabled, everything else as disabled
        val status = when {
            // Matching ignores case. For example, "implied" gives ENABLED and so true, while
            // "operational", "maybe" or an empty value give DISABLED and so false.
            optInState == null || TextUtils.isEmpty(optInState) -> "DISABLED"
            optInState.equals("Expressed", ignoreCase = true) -> "ENABLED"
            optInState.equals("No", ignoreCase = true) ||
                optInState.equals("Operational", ignoreCase = true) -> "DISABLED"
            optInState.equals("Implied", ignoreCase = true) ||
                optInState.equals("ENABLED", ignoreCase = true) -> "ENABLED"
            else -> "DISABLED"
        }
        // enabledValue is "ENABLED", so true is posted only for the two ENABLED branches.
        viewModel.enabledLiveData.postValue(status == viewModel.enabledValue)
        viewModel.enrolMessageLiveData.postValue(data.destinationEmail)
    }
}
