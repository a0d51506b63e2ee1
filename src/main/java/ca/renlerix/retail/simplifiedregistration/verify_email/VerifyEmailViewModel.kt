/*
 * Holds the verify-email screen state and runs OTP validation, then registration finalisation,
 * through the account repository's gigyaClient. A six-character code goes to accounts.otp.update,
 * and a successful check then sends accounts.finalizeRegistration with the same regToken. Code
 * problems reach uiState as InputError, and loading and error carry progress and failures.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email

import account.auth.AccountRepository
import account.auth.ConsentStateCallback
import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.gigya.AccountInfoCallback
import app.gigya.BooleanResultCallback
import registration.model.SessionInformation
import app.ui.state.ViewState
import createid.EventTracker
import livedata.ext.SingleLiveEvent
import net.dralafen.NetworkLiveData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class VerifyEmailViewModel(coreAccountRepository: AccountRepository,
                           analyticsEventBus: AnalyticsEventBus,
                           connectivityLiveData: NetworkLiveData) : BaseViewModel(connectivityLiveData) {

    /**
     * TriggerOtpCallback sets this only on success; while it is null, submitOtpCode does nothing
     * for a code of the right length.
     */
    var verificationToken: String? = null

    val accountRepository = coreAccountRepository
    private val analyticsBus = analyticsEventBus
    val isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val uiState = MutableLiveData<ViewState>(ViewState.Reset)
    /** The loader while the code is sent and the registration finalised. */
    val progressVisibility = MutableLiveData<Boolean>()
    /** Raised when the code can't be sent or the session can't be restored. */
    val error = SingleLiveEvent<Boolean>()
    /** Raised when the registration can't be finalised. */
    val errorVisibility = MutableLiveData<Boolean>()


    fun trackEvent(event: String?) {
        EventTracker.track(event, analyticsBus)
    }

    /**
     * Only the length is checked, not whether the characters are digits: "abc123" passes, but
     * "12345" posts InputError and stops.
     */
    fun submitOtpCode(code: String, regToken: String?) {

        if (code.length != 6) {
            uiState.postValue(ViewState.InputError)
            return
        }

        // Copied into a local so the smart cast to non-null holds, because the var could change.
        val token = verificationToken
        if (token != null) {

            // Combines the validation handler with a loading callback built on loading, so both
            // receive each result.
            val isCodeValidCallback = CallbackFactory.combine(object : ResultCallback<Boolean> {

                override fun onSuccess(data: Boolean) {
                    // Verification successful, continue with registration finalisation
                    val isEmailVerified = data

                    loading.postValue(true)

                    val consentStateCallback = ConsentStateCallback(accountRepository)
                    // Consent handling and FinaliseRegistrationCallback both receive the
                    // finalisation result; the latter is also told whether the email was verified.
                    val consentAndFinalise = CallbackFactory.combine(consentStateCallback, FinaliseRegistrationCallback(viewModel = this@VerifyEmailViewModel, isEmailVerified))

                    // now we can finalise their registration
                    val finaliseParams = HashMap<String?, Any?>()
                    finaliseParams["regToken"] = regToken
                    accountRepository.gigyaClient.sendRequest(
                        "accounts.finalizeRegistration",
                        finaliseParams,
                        AccountInfoCallback(consentAndFinalise as CallbackFactory.CompositeCallback<SessionInformation?>)
                    )

                }

                // A rejected or failed code check is reported as InputError, the same way as a
                // short code.
                override fun onFailure(throwable: Throwable) {
                    uiState.postValue(ViewState.InputError)
                }
            }, CallbackFactory.loadingCallback<Boolean>(loading)) as CallbackFactory.CompositeCallback<Boolean>

            // Validate the OTP code
            val otpParams = HashMap<String?, Any?>()
            otpParams["code"] = code
            otpParams["vToken"] = token
            // regToken may be null; it is passed through unchanged here and again in the finalise
            // request.
            otpParams["regToken"] = regToken
            accountRepository.gigyaClient.sendRequest(
                "accounts.otp.update",
                otpParams,
                BooleanResultCallback(AccountRepository.ValidateCodeCallback(isCodeValidCallback))
            )

        }

    }



}
