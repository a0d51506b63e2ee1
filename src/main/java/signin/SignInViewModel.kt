package signin

import account.api.AccountApiClient
import account.dto.ValidateOtpCodeRequest
import analytics.events2.AnalyticsEventName
import analytics.events2.TriangleSignInEvent
import analytics2.AnalyticsEventBus
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import account.auth.AccountMapper
import account.auth.AccountRepository
import app.biometric.ReadTask
import app.gigya.RegistrationRequiredError.Companion.ERROR_CODE_ACCOUNT_PENDING_VERIFICATION
import auth.biometric.BiometricAuthenticator
import credentials.Credentials
import livedata.ext.LiveDataCombiner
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
import java.util.concurrent.CountDownLatch
import app.di.UnknownApiException
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.TMXStatusCode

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

    /** The sign-in form's state, observed by BaseSignInFragment. */
    class LoginResult(val isSuccess: Boolean)

    val emailLive get() = lastLoginUser
    val emailCheckLive get() = accountRepository.accountState
    val regTokenBundleLive = MutableLiveData<Bundle>()
    val regTokenLive = MutableLiveData<String?>()
    val loginErrorStateLive = MutableLiveData<Boolean>()
    val loginResultLive = MutableLiveData<LoginResult>()
    val biometricPromptLive = MutableLiveData<Boolean>()
    val switchCheckedLive = MutableLiveData<Boolean>()
    val biometricLive = MutableLiveData<Boolean>()
    val passwordErrorLive = MutableLiveData<String?>()
    val emailErrorLive = MutableLiveData<String?>()
    val resultOkLive = MutableLiveData<Boolean?>()
    val signInResultLive = MutableLiveData<Int?>()
    val loadingLive = MutableLiveData<LoadState?>()
    /** Text of the error banner. */
    val loyaltyCardNumberLive = MutableLiveData<String>()
    /** True while a sign-in is running. */
    val loginStateLive = MutableLiveData<Boolean?>()
    /** regToken of an account whose email is not verified yet. */
    val navigationLiveData = MutableLiveData<String?>()
    val userSettings get() = userSettingsRepository
    /** Whether the e-mail field holds a well-formed address, as EmailFocusListener last found. */
    val emailValid = MutableLiveData<Boolean>()

    private val emailInput = MutableLiveData("")
    private val passwordInput = MutableLiveData("")
    val signInEnabled = LiveDataCombiner.combineTwo<Boolean>(emailInput, passwordInput, CredentialsValidator())

    /** Any account change (a sign-out among them) ends a running sign-in. */
    val accountStateListener = AccountRepository.AccountListener { loginStateLive.postValue(false) }

    /** Signs in with the credentials that a biometric sign-in stored. */
    private val storedCredentialsSignIn = EncryptedFileStore.ResultCallback<Credentials> {
        trackSignInEvent(AnalyticsEventName.ATTEMPTED_LOYALTY_SIGN_IN)
        submitSignIn(it.userId, it.password, it.rememberMe, true)
    }

    /** A fingerprint match reads the stored credentials and signs in with them. */
    val biometricEvents = object : BiometricAuthenticator.AuthenticationCallback {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // 7 and 9: too many attempts, biometric sign-in is off until the next start.
            if (errorCode == 7 || errorCode == 9) biometricLive.value = false
        }

        override fun onAuthenticationSucceeded(result: BiometricAuthenticator.AuthenticationResult) {
            credentialsStorage.executor.execute(ReadTask(credentialsStorage, UserIdType.TRIANGLE_CREDENTIALS, storedCredentialsSignIn))
        }
    }

    /** Offers the biometric prompt when the device can use it and credentials were stored. */
    fun viewModelInit() {
        accountRepository.listeners.add(accountStateListener)
        val stored = credentialsStorage.getFile(UserIdType.TRIANGLE_CREDENTIALS.fileName).exists()
        val usable = stored && biometricManager.isHardwareDetected() && biometricManager.isEnrolled()
        switchCheckedLive.value = usable
        if (usable) biometricPromptLive.value = true
    }

    fun processEmail(email: String) {
        emailInput.value = email
        emailErrorLive.value = null
    }

    fun processPassword(password: String) {
        passwordInput.value = password
        passwordErrorLive.value = null
    }

    fun submitSignIn(email: String, password: String, rememberMe: Boolean, useBiometrics: Boolean) {
        loginStateLive.value = true
        signIn(email, password, rememberMe, useBiometrics)
    }

    /** Back to the screen before the sign-in; the sign-in's own result is handed on by LoginResultObserver. */
    fun openNextScreen(navController: NavController) {
        navController.popBackStack()
    }

    /** True while a sign-in step runs (ActionDispatcher forwards the flag here). */
    val loadingState = MutableLiveData<Boolean>()

    /** The biometric prompt's last answer (BooleanSettingCallback). */
    @JvmField
    val biometricAuthResult = MutableLiveData<Boolean>()

    /** Remember-me's state when no user name is known (UsernameObserver). */
    @JvmField
    var rememberMeEnabled: Boolean = false

    /** The two-factor step's errors (TfaVerificationCallback): the code error, or a message in the error banner. */
    val tfaState = TfaState(tfaCodeError, loyaltyCardNumberLive)

    /** The last TMX profiling failure, and how many failed in a row (TmxSessionRetry). */
    var tmxError: Throwable? = null
    var tmxRetryCount = 0

    /** Released once tmxSessionId holds the id that sign-in sends. */
    val sessionReady = SessionSignal()

    class SessionSignal {
        private val latch = CountDownLatch(1)

        fun signal() = latch.countDown()
    }

    /** A step that may throw, run after a TMX profiling failure. */
    fun interface ThrowingRunnable {
        @Throws(Exception::class)
        fun run()
    }

    /** Profiles the device with TMX: its session id becomes tmxSessionId; a failure goes to TmxSessionRetry. */
    fun startTmxProfiling() {
        tmxProfiler.profilingHandle = TMXProfiling.getInstance().profile { result ->
            if (result.status == TMXStatusCode.TMX_OK) {
                tmxSessionId = result.sessionID
                sessionReady.signal()
            } else {
                TmxSessionRetry(this, UnknownApiException(result.status.toString(), result.status.desc)).run()
            }
        }
    }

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
        val attempt = SignInAttempt(email, rememberMe, useBiometrics, password)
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
        val attempt = SignInAttempt(email, isRememberMeChecked, isBiometricsUsed, password)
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
        val useBiometrics: Boolean,
        val password: String? = null
    ) : ResultCallback<SignInResponse?> {
        override fun onSuccess(value: SignInResponse?) {
            onSignInSuccess2(email)
            // Biometric sign-in later reads these credentials back.
            if (useBiometrics && password != null) credentialsStorage.writeCredentialsAsync(
                email.toByteArray(), password.toByteArray(), rememberMe, UserIdType.TRIANGLE_CREDENTIALS
            )
            // The profile that this sign-in has just fetched: the account state takes it a moment later (posted).
            val card = accountRepository.accountLiveData.value?.let { AccountMapper.toAccount(it, 0L) }?.loyaltyCard?.number
            loginResult.postValue(if (card.isNullOrEmpty()) "CARD_NOT_LINKED" else "CARD_LINKED")
            loginStateLive.postValue(false)
            loginResultLive.postValue(LoginResult(true))
            signInResultLive.postValue(0)
        }

        override fun onFailure(e: Throwable) {
            AppLogger.w("sign-in failed: %s", e.message)
            if (e is RegistrationRequiredError) regToken = e.registrationToken
            onSignInError(e)
            loginStateLive.postValue(false)
            if (e is RegistrationRequiredError && e.errorCode == ERROR_CODE_ACCOUNT_PENDING_VERIFICATION) {
                navigationLiveData.postValue(e.registrationToken)
            } else {
                loyaltyCardNumberLive.postValue(e.message ?: "")
                loginResultLive.postValue(LoginResult(false))
            }
        }
    }

    companion object {
        fun newSessionId(): String =
            SecureRandom().longs(0, 1000000000000001L).findFirst().orElse(1000000000000000L).toString()
    }
}

/** What the sign-in screen shows as a toast: a message on success, or a failure with its cause. */
sealed class LoadState {
    class Success(val message: Any?) : LoadState()

    class Failure(val message: String?, val cause: Throwable) : LoadState()
}
