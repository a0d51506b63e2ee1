/*
 * Holds the create-ID form state and the sign-up request. Listeners write the plain fields
 * (`password`, `errorState`, the match and validity flags) and then push results into the
 * `MutableLiveData` fields that the fragment's observers watch. `formValid` combines the three
 * Boolean sources into a single flag. `signUp` sends the registration with a composite callback.
 * Its `RegistrationCallback` turns failure codes into a stored token, an `errorCode` or an e-mail
 * error.
 */
package app.createid.ui

import account.auth.AccountRepository
import analytics2.AnalyticsEventBus
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.biometric.EncryptedFileStore
import app.biometric.UserIdType
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.estatement.view.LocaleHelper
import app.estatement.view.StatementView
import app.gigya.RegistrationException
import account.dto.RegisterResponse
import livedata.ext.LiveDataCombiner
import net.dralafen.NetworkLiveData
import com.newrelic.agent.android.instrumentation.Instrumented
import java.nio.charset.StandardCharsets

@Instrumented
abstract class CreateIdViewModel(
    val accountRepository: AccountRepository,
    val analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData,
    val credentialsStorage: EncryptedFileStore,
    val appSettings: LocaleHelper,
    val userSettingsRepository: StatementView
) : BaseViewModel(connectivityLiveData) {

    /**
     * Holds `valid` or the current `errorState` text; written by `PasswordMatchListener`.
     */
    val passwordState = MutableLiveData<String>()
    val passwordStateLive: LiveData<String>
        get() = passwordState

    /**
     * Holds `valid`, `password_dont_match` or an empty string; `RetryPasswordStateObserver` shows
     * the confirmation error only for the mismatch value.
     */
    val retryPasswordState = MutableLiveData<String>()
    val retryPasswordStateLive: LiveData<String>
        get() = retryPasswordState

    /**
     * Written only by `updateEmailValidity`; `EmailStateObserver` shows the e-mail error when the
     * value is `invalid_email`.
     */
    val emailState = MutableLiveData<String>()
    val emailStateLive: LiveData<String>
        get() = emailState

    /**
     * `RegistrationResultObserver` opens an error dialog for null and navigates for 206002; other
     * codes are ignored there.
     */
    val errorCode = MutableLiveData<Int?>()
    val errorCodeLive: LiveData<Int?>
        get() = errorCode

    val registrationToken = MutableLiveData<String?>()
    val registrationTokenLive: LiveData<String?>
        get() = registrationToken

    /** Loading flag of the sign-up request. */
    val loadingState = MutableLiveData<Boolean>()

    val retryMatchLive = MutableLiveData<Boolean>()

    val passwordMatchLive = MutableLiveData<Boolean>()

    val emailValidLive = MutableLiveData<Boolean>()

    /**
     * Recomputed by `FormValidityCombiner`, which yields true only when the e-mail, retry-match
     * and password-match sources are all true.
     */
    val formValid: MediatorLiveData<Boolean> = LiveDataCombiner.combineAll(
        arrayOf(
            this.emailValidLive,
            this.retryMatchLive,
            this.passwordMatchLive
        ),
        FormValidityCombiner()
    )

    var password = ""

    var retryPassword = ""

    /**
     * Shared by the e-mail and password listeners, so it holds whichever message was set last;
     * each writer sets it just before publishing.
     */
    var errorState = ""

    var passwordsMatch = false

    var retryMatches = false

    var emailValid = false

    /**
     * The language comes from `appSettings`. The composite callback passes the result both to
     * `RegistrationCallback` and to the loading callback that drives `loadingState`.
     */
    fun signUp(email: String, password: String) {
        val locale = appSettings.getLanguage()

        accountRepository.gigyaClient.register2(
            email = email,
            password = password,
            lang = locale,
            sessionExpiration = 10L,
            callback = AccountRepository.RegistrationTokenCallback(
                callback = CallbackFactory.CompositeCallback<RegisterResponse>(
                    listOf(RegistrationCallback(email), CallbackFactory.loadingCallback<RegisterResponse>(loadingState))
                )
            )
        )
    }

    fun updateEmailValidity() {
        if (emailValid) {
            emailValidLive.value = true
            emailState.value = "valid"
        } else {
            emailState.value = errorState
            emailValidLive.value = false
        }
    }

    inner class RegistrationCallback(
        val email: String
    ) : ResultCallback<RegisterResponse> {

        /**
         * A successful response changes none of the live data in this class.
         */
        override fun onSuccess(data: RegisterResponse) {}

        override fun onFailure(error: Throwable) {
            // Failures that are not a `RegistrationException` are dropped here, so `errorCode`
            // keeps its previous value.
            if (error is RegistrationException) {
                when (error.errorCode) {
                    // Keep the registration token and the e-mail for the next step
                    206002 -> {
                        // The token is set before errorCode below, so the result observer finds it
                        // when it moves on; both are set at once, which requires the main thread.
                        registrationToken.value = error.registrationToken
                        // The e-mail is stored as UTF-8 bytes under `TRIANGLE_USER_ID`, and the
                        // `TRIANGLE_CREDENTIALS` key is then removed.
                        credentialsStorage.writeTokenAsync(
                            email.toByteArray(StandardCharsets.UTF_8),
                            UserIdType.TRIANGLE_USER_ID
                        )
                        credentialsStorage.deleteKey(UserIdType.TRIANGLE_CREDENTIALS)
                        userSettingsRepository.showError(email)
                        errorCode.value = error.errorCode
                    }
                    // This code leaves `errorCode` untouched and marks the e-mail invalid the same
                    // way the focus listener does, so the e-mail error appears.
                    400006 -> {
                        errorState = "invalid_email"
                        emailValid = false
                        updateEmailValidity()
                    }
                    else -> {
                        // Every other code is published unchanged for the result observer.
                        errorCode.value = error.errorCode
                    }
                }
            }
        }
    }
}
