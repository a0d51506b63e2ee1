/*
 * Wraps the Gigya SDK instance for the app's sign-in calls. Requests go through getGigya, which
 * falls back to the SDK singleton when no instance has been installed. sendRequest logs each
 * method and its parameters before sending. A JWT refresh asks accounts.getJWT for a 300-second
 * token, and JwtRefreshCallback stores the result in jwt; on a 401 or 403 it ends a still-valid
 * session and toggles sessionExpired. Setting a session always triggers that refresh, and the
 * package's failure callbacks report through reportError as analytics exception events.
 */
package app.gigya

import account.auth.AccountRepository
import analytics.events2.ExceptionEvent
import analytics2.AnalyticsEventBus
import app.bootstrap.AppSettings
import app.callbacks.ResultCallback
import app.cds.CdsException
import app.concurrent2.BackgroundExecutor
import app.dranevex.MapUtil
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.session.SessionInfo
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver
import com.newrelic.agent.android.instrumentation.Instrumented
import livedata.ext.LiveDataCombiner
import logging.AppLogger
import java.io.IOException
import java.net.HttpURLConnection

@Instrumented
class GigyaClient(val analyticsBus: AnalyticsEventBus, val appSettings: AppSettings) {
    /**
     * Installed by GigyaInitializer after SDK init; while it is null, hasValidSession answers
     * false.
     */
    @JvmField
    var gigya: Gigya<Account2>? = null
    /**
     * Holds the id_token from the latest successful refresh; logout2 clears it.
     */
    var jwt: String? = null
    var verifyCodeResolver: IVerifyCodeResolver? = null
    val loginState: LiveDataCombiner.ChangeOnlyMediator<Boolean> = LiveDataCombiner.ChangeOnlyMediator()
    val sessionExpired: LiveDataCombiner.ChangeOnlyMediator<Boolean?> = LiveDataCombiner.ChangeOnlyMediator()
    val requestLock = BackgroundExecutor()

    /**
     * Starts the attribute map with the endpoint name and status code, then adds the error code
     * and message, and dispatches one ExceptionEvent per call. Callers pass the codes already
     * converted to strings.
     */
    fun reportError(exception: IOException, endpointName: String, statusCode: String, errorCode: String, message: String) {
        val attributes = MapUtil.createMap("Endpoint name", endpointName, "Status Code", statusCode)
        attributes["Error Code"] = errorCode
        attributes["message"] = message
        val event = ExceptionEvent(exception, attributes)
        analyticsBus.dispatch(event)
    }

    /**
     * Returns the installed instance, or else fetches the Account2 singleton and caches it, so
     * later calls and hasValidSession see a non-null gigya.
     */
    fun getGigya(): Gigya<Account2> {
        val gigya: Gigya<Account2>? = this.gigya
        if (null != gigya) {
            return gigya
        } else {
            val gigyaSdkInstance = Gigya.getInstance(Account2::class.java)
            this.gigya = gigyaSdkInstance
            return gigyaSdkInstance
        }
    }

    fun getAccount2(hashMap: HashMap<String?, Any?>, callback: GigyaCallback<Account2>) {
        getGigya().getAccount(hashMap, callback)
    }

    /**
     * The method name, the full parameter map and an end marker are written to the debug log
     * before the request is sent.
     */
    fun sendRequest(str: String, hashMap: HashMap<String?, Any?>, gigyaCallback: GigyaCallback<GigyaApiResponse>) {
        AppLogger.tag("NETWORK (GIGYA)")
        AppLogger.d("--> %s", str)
        AppLogger.tag("NETWORK (GIGYA)")
        AppLogger.d("%s", hashMap.toString())
        AppLogger.tag("NETWORK (GIGYA)")
        AppLogger.d("--> END %s", str)
        getGigya().send(str, hashMap, gigyaCallback)
    }

    fun refreshJwt(callback: ResultCallback<String>) {
        AppLogger.tag("NETWORK (GIGYA)")
        AppLogger.i("Refreshing JWT...")
        val hashMap = HashMap<String?, Any?>()
        hashMap["expiration"] = 60 * 5
        // The loyalty fields are requested when the settings bypass the flags or the chosen flag is on.
        if (!appSettings.bypassFeatureFlags()) {
            val featureFlags = appSettings.featureFlags
            // The secondary flag decides only when useSecondaryFlag is set; otherwise the primary
            // flag decides. If the chosen flag is off, the request carries only the expiration.
            if (if (appSettings.useSecondaryFlag()) featureFlags.isEnabled(appSettings.secondaryFlag) else featureFlags.isEnabled(appSettings.primaryFlag)) {
                hashMap["fields"] = "UID,data.loyalty.id,data.loyalty.epclId"
            }
        } else {
            hashMap["fields"] = "UID,data.loyalty.id,data.loyalty.epclId"
        }
        val jwtCallback = JwtRefreshCallback(callback)
        // IdTokenCallback extracts the id_token and hands it to JwtRefreshCallback, which stores
        // it in jwt before notifying the caller.
        sendRequest("accounts.getJWT", hashMap, IdTokenCallback(this, jwtCallback))
    }

    /**
     * The session is set before the refresh so that accounts.getJWT runs under the new session.
     * The caller's callback receives the new JWT, not a result of setting the session.
     */
    fun setSession2(secret: String, token: String, callback: ResultCallback<String>) {
        val sessionInfo = SessionInfo(secret, token)
        getGigya().setSession(sessionInfo)
        refreshJwt(callback)
    }

    /**
     * Asks the SDK to mail a password-reset link to the given login ID. Failures arrive as
     * ResetPasswordError, already reported under accounts.resetPassword.
     */
    @Suppress("UNCHECKED_CAST")
    fun forgotPassword2(email: String, callback: ResultCallback<Unit>) {
        val hashMap = HashMap<String?, Any?>()
        hashMap["loginID"] = email
        // The cast only widens the callback's type argument to nullable Unit, as
        // ResetPasswordCallback expects.
        sendRequest("accounts.resetPassword", hashMap, ResetPasswordCallback(this, callback as ResultCallback<Unit?>))
    }

    fun hasValidSession(): Boolean {
        // The null check short-circuits, so this query never creates an SDK instance through
        // getGigya.
        return null != gigya && getGigya().session != null && getGigya().session.isValid
    }

    fun logout2() {
        // The cached token is cleared before the SDK session ends, so no token outlives the
        // logout.
        jwt = null
        getGigya().logout()
    }

    /**
     * The callbacks chain: RegistrationCallback wraps RegisterCallback, which wraps the caller's
     * token callback. A null lang is stored in the map as a null entry.
     */
    fun register2(email: String?, password: String, lang: String?, sessionExpiration: Long, callback: AccountRepository.RegistrationTokenCallback?) {
        val registerCallback = RegisterCallback(callback)
        val hashMap = HashMap<String, Any?>()
        hashMap["sessionExpiration"] = sessionExpiration
        hashMap["lang"] = lang
        getGigya().register(email, password, hashMap, RegistrationCallback(this, registerCallback))

    }

    /**
     * Declared inner so it can write the client's jwt and force a logout. The caller still sees
     * every success and failure after that handling.
     */
    inner class JwtRefreshCallback(private val callback: ResultCallback<String>) : ResultCallback<String> {
        override fun onSuccess(data: String) {
            jwt = data
            callback?.onSuccess(data)
        }

        override fun onFailure(throwable: Throwable) = refreshJwtOnFailure(throwable)

        /**
         * A logout is forced only by a CdsException with status 401 or 403 while the session is
         * still valid. Any other failure, or a 401 or 403 with no valid session, is passed on
         * unchanged.
         */
        private fun refreshJwtOnFailure(throwable: Throwable) {
            if (throwable is CdsException) {
                val statusCode = throwable.httpResponseStatusCode
                if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    if (hasValidSession()) {
                        logout2()
                        // Toggles the value: false becomes true, true becomes false, and null
                        // becomes false, because false == null is false.
                        sessionExpired.value = false == sessionExpired.value
                    }
                }
            }
            callback?.onFailure(throwable)
        }
    }
}
