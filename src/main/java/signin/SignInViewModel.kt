package signin

import account.api.AccountApiClient
import account.dto.ValidateOtpCodeRequest
import analytics.events2.AnalyticsEventName
import analytics.events2.TriangleSignInEvent
import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.biometric.BiometricSupport
import app.biometric.EncryptedFileStore
import app.biometric.UserIdType
import app.bootstrap.AppSettings
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.di.ThreatMetrixManager
import app.estatement.view.LocaleHelper
import app.estatement.view.StatementView
import app.gigya.RegistrationRequiredError
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse
import logging.AppLogger
import net.dralafen.NetworkLiveData
import java.security.SecureRandom

/**
 * Base of the sign-in screens' view model (app.signin.ui.SignInViewModel extends it under the
 * name BaseSignInViewModel). A sign-in goes to the sign-in service's rba-tmx endpoint; a session
 * in the answer is restored through the account repository. An answer with a regToken asks for a
 * one-time code: the code is checked with validate-otp-code and the token it returns signs in
 * through access/token.
 */
abstract class SignInViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val accountRepository: AccountRepositoryImpl,
    val userSettingsRepository: StatementView,
    val coreApplicationSettings: AppSettings,
    val localeHelper: LocaleHelper,
    val credentialsStorage: EncryptedFileStore,
    val biometricManager: BiometricSupport,
    val accountNetworkClient: AccountApiClient,
    val tmxProfiler: ThreatMetrixManager
) : BaseViewModel(connectivityLiveData) {

    /** The email of the last signed-in user, read from the encrypted store. */
    val lastLoginUser = MutableLiveData<String?>()

    val tfaCodeError = MutableLiveData<String?>()
    val actionResult = MutableLiveData<String?>()
    val loginResult = MutableLiveData<String?>()
    val verificationSuccess = MutableLiveData<Int?>()

    /** regToken of the last sign-in answer that asked for a one-time code. */
    var regToken: String? = null
    var tmxSessionId: String = newSessionId()

    init {
        // The stored last user is read off the main thread.
        credentialsStorage.executor.execute {
            val email = try {
                credentialsStorage.readToken(UserIdType.LAST_LOGIN_USER).loyaltyCard
            } catch (e: Exception) {
                null
            }
            lastLoginUser.postValue(email)
        }
    }

    open fun onSignInError(ex: Throwable) {}

    open fun onSignInSuccess2(email: String) {}

    fun trackSignInEvent(name: AnalyticsEventName) {
        analyticsEventBus.dispatch(TriangleSignInEvent(name.analyticsName))
    }

    /**
     * Sends the credentials to the sign-in service. A regToken in the answer (the account asks
     * for a one-time code, or is pending verification) is kept for submitOtpCode.
     */
    fun signIn(email: String, password: String, rememberMe: Boolean, useBiometrics: Boolean) {
        val attempt = SignInAttempt(email, rememberMe, useBiometrics)
        accountNetworkClient.signInRba(
            tmxSessionId, email, password, null, rememberMe,
            accountRepository.TmxRbaSignInCallback(rememberMe, CallbackFactory.combine(attempt) as CallbackFactory.CompositeCallback<SignInResponse?>)
        )
    }

    /**
     * Checks the one-time code for the kept regToken. The token that the service returns signs
     * in like a refreshed session token; its result is posted to loginResult.
     */
    fun submitOtpCode(
        otpCode: String,
        rememberMe: Boolean,
        email: String,
        password: String,
        isRememberMeChecked: Boolean,
        isBiometricsUsed: Boolean
    ) {
        val attempt = SignInAttempt(email, isRememberMeChecked, isBiometricsUsed)
        val signIn = accountRepository.TokenSignInCallback(rememberMe, CallbackFactory.combine(attempt) as ResultCallback<SignInResponse?>)
        accountNetworkClient.validateOtp(ValidateOtpCodeRequest(regToken, otpCode), object : ResultCallback<String> {
            override fun onSuccess(value: String) = signIn.onSuccess(value)

            override fun onFailure(e: Throwable) {
                // 400021: wrong code; any other failure is shown as a message.
                tfaCodeError.postValue(if (e.message == "400021") "Invalid Code" else e.message)
            }
        })
    }

    /**
     * Result of one sign-in attempt. Success stores the user and reports whether a loyalty card
     * is linked; a failure goes to onSignInError.
     */
    inner class SignInAttempt(
        val email: String,
        val rememberMe: Boolean,
        val useBiometrics: Boolean
    ) : ResultCallback<SignInResponse?> {
        override fun onSuccess(value: SignInResponse?) {
            onSignInSuccess2(email)
            val card = accountRepository.account.loyaltyCard?.number
            loginResult.postValue(if (card.isNullOrEmpty()) "CARD_NOT_LINKED" else "CARD_LINKED")
        }

        override fun onFailure(e: Throwable) {
            AppLogger.w("sign-in failed: %s", e.message)
            if (e is RegistrationRequiredError) regToken = e.registrationToken
            onSignInError(e)
        }
    }

    companion object {
        fun newSessionId(): String =
            SecureRandom().longs(0, 1000000000000001L).findFirst().orElse(1000000000000000L).toString()
    }
}
