/*
 * Holds the app's account state and drives sign-in, registration, one-time codes, session restore,
 * forced password reset, account deletion and sign-out through the Gigya client and the account
 * API. Sign-in starts at login or TmxRbaSignInCallback and goes through a JWT refresh or restored
 * session. It then reaches handleSignInSuccess or handleSignInFailure. A success fetches the
 * profile through accountCallback, which maps it to an Account posted into accountState and also
 * sets accountLiveData. signInError and secondAttemptFlag live across attempts so repeat failures
 * and late successes get their own breadcrumbs. signOut puts everything back to Account.GUEST and
 * tells the listeners with null.
 */
package account.auth

import account.api.AccountApiClient
import account.dto.ProfileDto
import account.dto.RegisterResponse
import account.dto.RememberMeToken
import account.dto.SignInTmxRbaResponse
import androidx.lifecycle.MutableLiveData
import analytics.events2.AnalyticsEventName
import analytics.events2.BreadcrumbLogEvent
import analytics.events2.ExceptionEvent
import analytics.events2.LoyaltySignOutEvent
import analytics.events2.LoyaltyUnExpectedSignOutEvent
import analytics.events2.MergeStatusEvent
import analytics.events2.TriangleSignInEvent
import analytics.events2.UserEmailOptInStatusEvent
import analytics.events2.UserLoggedInEvent
import analytics.events2.UserLoggedInStatusEvent
import analytics2.AnalyticsEventBus
import app.bootstrap.AppSettings
import app.callbacks.CallbackFactory
import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import app.estatement.view.StatementView
import app.dranevex.ResetPasswordCallback
import app.gigya.AttributeException
import app.gigya.GigyaClient
import app.gigya.PartialAuthException
import app.gigya.RegistrationRequiredError
import app.gigya.SessionExpirationCallback
import app.gigya.UnauthorizedError
import app.gigya.VTokenCallback
import ca.renlerix.app.SharedPreferencesHelper
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse
import ca.renlerix.retail.common.data.networking.CtcCookieManager
import ca.renlerix.retail.common.domain.model.Account
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import livedata.ext.LiveDataCombiner
import logging.AppLogger
import responses.EmptyResponse

open class AccountRepository(
    val accountNetworkClient: AccountApiClient,
    internal val gigyaClient: GigyaClient,
    private val cookieManager: CtcCookieManager,
    private val analyticsEventBus: AnalyticsEventBus,
    internal val appSettings: AppSettings,
    private val userSettingsRepository: StatementView,
    internal val authenticationEventManager: AccountStateHolder
) {

    /**
     * Set with value rather than postValue, so the profile callback that fills it has to run on
     * the main thread.
     */
    val accountLiveData = MutableLiveData<ProfileDto>()
    /**
     * Copy-on-write, so signOut iterates over a snapshot and a listener added or removed during
     * that loop does not disturb it; listeners only hear from signOut, with null.
     */
    internal val listeners = CopyOnWriteArrayList<AccountListener>()
    /**
     * Starts as Account.GUEST; this class writes it only through updateAccount.
     */
    val accountState = LiveDataCombiner.ofValue(Account.GUEST)
    /**
     * Starts true and is handed to CallbackFactory.loadingCallback, which is combined into
     * accountCallback.
     */
    internal val loadingState = LiveDataCombiner.ofValue(true)
    /**
     * Becomes true after a failed sign-in and stays true through a later success; only
     * forgotPassword2 and clearSignInState clear it.
     */
    private val signInError = MutableLiveData<Boolean>()
    /**
     * Becomes true on a failure; the next success reads it to pick its breadcrumb and then resets
     * it to null.
     */
    private var secondAttemptFlag = MutableLiveData<Boolean?>()

    /**
     * Shared by fetchAccount and handleSignInSuccess, so every profile fetch updates the account
     * state; success arrives through onSuccessAt with a timestamp, because onSuccess throws.
     */
    @Suppress("UNCHECKED_CAST")
    internal val accountCallback: ResultCallback<ProfileDto> = CallbackFactory.combine(
        object : ResultCallback<ProfileDto> {
            override fun onFailure(throwable: Throwable) {
                AppLogger.e(throwable)
                // Every failure is logged, but only UnauthorizedError and PartialAuthException
                // also report the user as logged out.
                when (throwable) {
                    is UnauthorizedError, is PartialAuthException -> {
                        analyticsEventBus.dispatch(
                            UserLoggedInEvent("00000", "00000")
                        )
                        analyticsEventBus.dispatch(
                            UserLoggedInStatusEvent(false)
                        )
                    }
                }
            }

            override fun onSuccessAt(timestamp: Long, value: Any?) {
                val profile = value as ProfileDto
                // The fetch timestamp goes into the mapped Account.
                val account = AccountMapper.toAccount(profile, timestamp)
                // A merge status is reported only when it differs from the current account's; a
                // current status of null against any new status counts as a change.
                account.mergeStatus?.also { status ->
                    if (this@AccountRepository.account.mergeStatus != status) {
                        analyticsEventBus.dispatch(MergeStatusEvent(status.toString()))
                    }
                }
                // updateAccount posts, so accountState can still show the old account for a moment
                // after accountLiveData already holds the new profile.
                updateAccount(account)
                accountLiveData.value = profile
            }

            override fun onSuccess(profile: ProfileDto) {
                throw UnsupportedOperationException()
            }
        }, CallbackFactory.loadingCallback<ProfileDto>(loadingState)
    ) as ResultCallback<ProfileDto>

    /**
     * Read by accountCallback to compare merge statuses and by deleteAccount for the role it
     * sends; an empty state falls back to posting Account.GUEST.
     */
    val account: Account
        get() {
            var currentAccount = accountState.value
            if (currentAccount == null) {
                updateAccount(Account.GUEST)
                currentAccount = accountState.value!!
            }
            return currentAccount
        }

    /**
     * Clears both sign-in flags, so an attempt after a reset request is not counted as a repeat of
     * the earlier one.
     */
    fun forgotPassword2(emailAddress: String, cb: ResultCallback<Unit>) {
        signInError.value = null
        secondAttemptFlag.value = null
        gigyaClient.forgotPassword2(emailAddress, cb)
    }

    /**
     * Clears signInError but leaves secondAttemptFlag, then drops cookies and the Gigya session.
     */
    fun clearSignInState() {
        signInError.value = null
        cookieManager.clearCookies()
        gigyaClient.logout2()
    }

    /** Registration starts from a clean state: no sign-in error, cookies or Gigya session. */
    fun prepareRegistration() = clearSignInState()

    /**
     * Reads the session length from the site's policies, then registers the e-mail and password
     * (PoliciesCallback, RegistrationFallbackCallback). The callback gets the registration token
     * with the status code of the account that it names.
     */
    fun doCompleteRegistration(emailId: String, password: String, locale: String, callback: CallbackFactory.CompositeCallback<Pair<String, Int>>) {
        gigyaClient.sendRequest(
            "accounts.getPolicies", HashMap(),
            SessionExpirationCallback(gigyaClient, PoliciesCallback(this, emailId, password, locale, callback))
        )
    }

    /**
     * Locks on the shared Account.GUEST object; postValue hands the value to the main thread, and
     * if several posts come before it runs, only the last one is kept.
     */
    fun updateAccount(account: Account) {
        synchronized(Account.GUEST) { accountState.postValue(account) }
    }

    /** Has the sign-in service e-mail a one-time code to [username]; the callback gets the code's vToken. */
    @Suppress("UNCHECKED_CAST")
    fun sendOtpCode(username: String, callback: CallbackFactory.CompositeCallback<*>) {
        val params = HashMap<String?, Any?>()
        params["email"] = username
        // The cast is unchecked, so the caller's callback has to accept the String vToken that
        // OtpTriggerCallback passes on.
        gigyaClient.sendRequest("accounts.otp.sendCode", params,
            VTokenCallback(OtpTriggerCallback(callback as CallbackFactory.CompositeCallback<String>), gigyaClient))
    }

    fun restoreSession(secret: String, token: String, callback: ResultCallback<String>) {
        // TmxRbaSignInCallback calls this with a callback that goes on to finish the sign-in.
        gigyaClient.setSession2(secret, token, callback)
    }

    /**
     * The caller's callback is combined with accountCallback, so a plain profile fetch also
     * refreshes accountState and accountLiveData.
     */
    fun fetchAccount(callback: ResultCallback<ProfileDto>) {
        @Suppress("UNCHECKED_CAST")
        val tmpCallback = CallbackFactory.combine(
            accountCallback,
            callback
        ) as ResultCallback<ProfileDto>
        val networkCallback = NetworkCallback(tmpCallback)
        accountNetworkClient.fetchProfile(networkCallback)
    }

    fun login(rememberMe: Boolean, cb: CallbackFactory.CompositeCallback<SignInResponse?>) {
        // With SSO on, the JWT refresh alone counts as signed in and rememberMe is unused;
        // otherwise the JWT is exchanged with the backend first.
        if (appSettings.isSsoFlowEnabled) {
            gigyaClient.refreshJwt(SignInRetryCallback(cb))
        } else {
            gigyaClient.refreshJwt(TokenSignInCallback(rememberMe, cb))
        }
    }

    /**
     * On a fresh JWT, sends it as "Bearer <token>" with RememberMeToken, and
     * SignInResponseCallback routes the answer to the sign-in handlers with this delegate. A JWT
     * failure goes straight to the delegate without touching the sign-in flags or logging out.
     */
    inner class TokenSignInCallback(
        private val rememberMe: Boolean,
        val delegate: ResultCallback<SignInResponse?>
    ) : ResultCallback<String> {
        override fun onSuccess(token: String) {
            val cb = NetworkCallback(SignInResponseCallback(this@AccountRepository, this))
            accountNetworkClient.signInWithToken(
                String.format("Bearer %s", token), RememberMeToken(token, rememberMe), cb
            )
        }

        override fun onFailure(throwable: Throwable) {
            delegate.onFailure(throwable)
        }
    }

    fun signOut(justLoggedOut: Boolean) {
        // Persistent cookies and then session cookies are removed before the Gigya logout and the
        // reset to guest.
        cookieManager.removePersistentCookies()
        cookieManager.clearCookies()
        gigyaClient.logout2()
        updateAccount(Account.GUEST)
        // Writes null for the linked-device uid key.
        SharedPreferencesHelper.putString(
            appSettings.sharedPreferences,
            "ca.renlerix.retail.prefs_link_device_uid",
            null
        )

        listeners.stream().forEach { listener -> listener.accept(null) }

        // Both e-mail opt-in statuses go back to unknown for the signed-out user.
        analyticsEventBus.dispatch(
            UserEmailOptInStatusEvent(
                "emailoptin_ctr", "unknown"
            )
        )
        analyticsEventBus.dispatch(
            UserEmailOptInStatusEvent(
                "emailoptin_triangle", "unknown"
            )
        )

        // SignOutCallback passes true after a sign-out the backend accepted and false when the
        // session turned out to be invalid.
        if (justLoggedOut) {
            analyticsEventBus.dispatch(LoyaltySignOutEvent(AnalyticsEventName.LOYALTY_SIGN_OUT.analyticsName))
        } else {
            // A null timestamp leaves both the seconds and the days null in the event.
            val lastLoginTime = userSettingsRepository.timestamp
            val diffTime: Long?
            val daysSinceLastLoggedIn: Int?
            // Returns the difference in seconds between the current time and logintime
            diffTime = lastLoginTime?.let {
                val currentTime = System.currentTimeMillis()
                TimeUnit.MILLISECONDS.toSeconds(currentTime - it)
            }
            daysSinceLastLoggedIn = diffTime?.let {
                // toDays truncates: a last login 90,000,000 ms ago gives 90,000 seconds and 1 day.
                TimeUnit.SECONDS.toDays(it).toInt()
            }
            analyticsEventBus.dispatch(
                LoyaltyUnExpectedSignOutEvent(
                    AnalyticsEventName.LOYALTY_UNEXPECTED_SIGN_OUT.analyticsName,
                    daysSinceLastLoggedIn,
                    diffTime
                )
            )
        }
        userSettingsRepository.show()
    }

    /**
     * Deletes the signed-in member's account: a fresh JWT is the bearer and the member's role goes
     * with it. The callback hears the outcome.
     */
    fun deleteAccount(callback: ResultCallback<Void?>) {
        // The JWT is refreshed first; a refresh failure goes to the callback and no delete is
        // sent.
        gigyaClient.refreshJwt(object : ResultCallback<String> {
            override fun onSuccess(token: String) {
                // The role is sent by its enum name.
                accountNetworkClient.api.deleteAccount("Bearer $token", account.userRole.name)
                    .enqueue(NetworkCallback(callback))
            }

            override fun onFailure(throwable: Throwable) = callback.onFailure(throwable)
        })
    }

    /**
     * Called with null on sign-out.
     */
    fun interface AccountListener {
        fun accept(account: Account?)
    }

    fun forceReset(regToken: String, callback: ResetPasswordCallback) {
        // Finds the account by its regToken; ForceResetAccountCallback then invalidates its
        // password and reports through ForceResetCallback.
        gigyaClient.getAccount2(
            hashMapOf("regToken" to regToken),
            ForceResetAccountCallback(this, callback)
        )
    }

    /**
     * Maps the empty API answer to Unit for the reset callback.
     */
    class ForceResetCallback(private val delegate: ResetPasswordCallback) :
        ResultCallback<EmptyResponse> {
        override fun onSuccess(obj: EmptyResponse) {
            AppLogger.d("ForceReset: success ")
            delegate.onSuccess(Unit)
        }

        override fun onFailure(throwable: Throwable) {
            AppLogger.d("ForceReset: failure: %s. ", throwable.message)
            delegate.onFailure(throwable)
        }
    }

    /**
     * Handles the backend sign-out answer. Success is a user sign-out. PartialAuthException or
     * UnauthorizedError still sign out locally, counted as unexpected. Any other error is only
     * logged and leaves the user signed in.
     */
    inner class SignOutCallback : ResultCallback<EmptyResponse> {
        override fun onSuccess(obj: EmptyResponse) {
            signOut(true)
        }

        override fun onFailure(throwable: Throwable) {
            if (throwable is PartialAuthException || throwable is UnauthorizedError) {
                signOut(false)
            } else {
                AppLogger.logException(throwable)
            }
        }
    }

    /**
     * cb and response may be null; the SSO path passes no response.
     */
    fun handleSignInSuccess(cb: ResultCallback<SignInResponse?>?, response: SignInResponse?) {
        // After a failure (flag true) the success is logged as a second successful attempt,
        // otherwise as a plain sign-in.
        if (secondAttemptFlag.value == true) analyticsEventBus.dispatch(
            BreadcrumbLogEvent(
                "users_second_successful_login_attempt_after_failed_first_one"
            )
        )
        else analyticsEventBus.dispatch(
            BreadcrumbLogEvent(
                "user_successfull_signin"
            )
        )
        secondAttemptFlag.value = null
        @Suppress("UNCHECKED_CAST")
        val profileCallback = CallbackFactory.combine(
            accountCallback,
            SignInCallback(this, cb, response)
        ) as ResultCallback<ProfileDto>
        analyticsEventBus.dispatch(TriangleSignInEvent(AnalyticsEventName.ATTEMPT_GET_PROFILE.analyticsName))
        accountNetworkClient.fetchProfile(profileCallback)
    }

    fun handleSignInFailure(throwable: Throwable, cb: ResultCallback<*>?) {
        // Two failures in a row make the second one log the same-password breadcrumb, because
        // signInError is still true from the first.
        secondAttemptFlag.value = true
        if(signInError.value == true) analyticsEventBus.dispatch(BreadcrumbLogEvent("users_second_login_attempt_with_same_password_fails"))
        signInError.value = true
        // Drops the Gigya session of the failed attempt before the caller hears of the failure.
        gigyaClient.logout2()
        cb?.onFailure(throwable)
    }

    /**
     * The SSO sign-in step: the refreshed token itself is not used, and the profile fetch follows
     * with a null response.
     */
    inner class SignInRetryCallback(val delegate: ResultCallback<SignInResponse?>) :
        ResultCallback<String> {

        override fun onSuccess(token: String) {
            handleSignInSuccess(delegate, null)
        }

        override fun onFailure(throwable: Throwable) {
            handleSignInFailure(throwable, delegate)
        }
    }

    inner class TfaVerificationResultCallback<T>(val delegate : ResultCallback<T>): ResultCallback<T> {
        /**
         * Drops the timestamp and casts the data to T unchecked.
         */
        override fun onSuccessAt(timestamp: Long, data: Any?) {
            @Suppress("UNCHECKED_CAST")
            delegate.onSuccess(data as T)
        }

        override fun onSuccess(obj: T) {
            delegate.onSuccess(obj)
        }

        override fun onFailure(throwable: Throwable) {
            // Attribute failures also go to analytics with their attributes; every failure reaches
            // the delegate.
            if(throwable is AttributeException) {
                analyticsEventBus.dispatch(ExceptionEvent(throwable, throwable.attributes))
                delegate.onFailure(throwable)
            } else {
                delegate.onFailure(throwable)
            }
        }
    }

    /**
     * Restores the Gigya session when the sign-in response carries session credentials;
     * otherwise reports the registration state to the delegate.
     */
    inner class TmxRbaSignInCallback(
        private val rememberMe: Boolean,
        private val delegate: CallbackFactory.CompositeCallback<SignInResponse?>
    ) : ResultCallback<SignInTmxRbaResponse> {

        override fun onFailure(throwable: Throwable) {
            delegate.onFailure(throwable)
        }

        override fun onSuccess(response: SignInTmxRbaResponse) {
            // A present rbaEnabled flag is saved with apply, which writes in the background.
            response.rbaEnabled?.let { enabled ->
                appSettings.sharedPreferences.edit().putBoolean(appSettings.rbaEnabledKey, enabled).apply()
            }
            val secret = response.sessionInfo?.sessionSecret
            // Both secret and token must be non-empty to restore the session; the callback after
            // restore follows the same SSO choice as login.
            if (!secret.isNullOrEmpty()) {
                val token = response.sessionInfo?.sessionToken
                if (!token.isNullOrEmpty()) {
                    restoreSession(
                        response.sessionInfo!!.sessionSecret!!,
                        response.sessionInfo!!.sessionToken!!,
                        if (appSettings.isSsoFlowEnabled) SignInRetryCallback(delegate) else TokenSignInCallback(rememberMe, delegate)
                    )
                    return
                }
            }
            if (!response.regToken.isNullOrEmpty()) {
                // Any error code other than 206006 fails at once with the regToken; 206006 first
                // looks up the account by regToken and UID, and that lookup also ends in a
                // RegistrationRequiredError.
                if (response.errorCode != 206006) {
                    delegate.onFailure(
                        RegistrationRequiredError(
                            response.statusCode!!, response.errorCode!!,
                            response.regToken, null, response.rbaEnabled
                        )
                    )
                    return
                }
                val params = HashMap<String?, Any?>()
                params["regToken"] = response.regToken ?: ""
                params["UID"] = response.uID ?: ""
                gigyaClient.getAccount2(params, AccountInfoCallback(delegate, response))
                return
            }
            // With no session and no regToken the failure carries no token; statusCode and
            // errorCode have to be present on every failing path, because !! throws otherwise.
            delegate.onFailure(
                RegistrationRequiredError(
                    response.statusCode!!, response.errorCode!!,
                    null, null, response.rbaEnabled
                )
            )
        }
    }

    /** The caller's callback of a sign-in step whose failures the step reports to the client itself. */
    interface ErrorReportingCallback<T> : ResultCallback<T>

    class RegistrationTokenCallback(private val callback: ResultCallback<RegisterResponse>) :
        ResultCallback<String> {

        override fun onFailure(throwable: Throwable) {
            // The tag is set before each log line.
            AppLogger.tag("Registration")
            AppLogger.d("in failure callback in Repo")
            callback.onFailure(throwable)
        }

        override fun onSuccess(token: String) {
            AppLogger.tag("Registration")
            AppLogger.d("Token returned")
        }
    }

    class OtpTriggerCallback(private val delegate: CallbackFactory.CompositeCallback<String>) :
        ResultCallback<String> {

        override fun onFailure(throwable: Throwable) {
            AppLogger.tag("Registration")
            AppLogger.d("in failure callback in OTP triggered")
            delegate.onFailure(throwable)
        }

        /**
         * The token is the vToken that VTokenCallback extracted for sendOtpCode.
         */
        override fun onSuccess(token: String) {
            AppLogger.tag("Registration")
            AppLogger.d("OTP triggered successfully")
            delegate.onSuccess(token)
        }
    }

    class ValidateCodeCallback(private val delegate: CallbackFactory.CompositeCallback<Boolean>) :
        ResultCallback<Boolean> {

        override fun onFailure(throwable: Throwable) {
            AppLogger.tag("Registration")
            AppLogger.d("in failure callback in validate code")
            delegate.onFailure(throwable)
        }

        /**
         * Passes the validity result on unchanged.
         */
        override fun onSuccess(valid: Boolean) {
            AppLogger.tag("Registration")
            AppLogger.d("code validated successfully")
            delegate.onSuccess(valid)
        }
    }
}
