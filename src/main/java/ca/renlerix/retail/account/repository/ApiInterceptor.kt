/*
 * Decorates outgoing OkHttp requests and turns failed responses into typed exceptions. When a
 * Gigya session is valid, intercept adds a bearer JWT, subscription, service-client and EPCL
 * headers, plus a CTFS header for bank logins. It then adds ShapeF5 headers for configured
 * endpoints and banner headers for store and flyer paths, and hands off to handleResponse.
 * handleResponse sends the request, parses the error body, reports failures to NewRelic and the
 * analytics bus, and then returns the response, retries it or throws. A token refresh blocks the
 * calling network thread on lock and tokenCondition until TokenCallback stores a token or an error
 * in this instance's fields.
 */
package ca.renlerix.retail.account.repository

import account.dto.SignInError
import analytics.events2.ExceptionEvent
import analytics2.AnalyticsEventBus
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.errors.ApiResponseException
import app.gigya.GigyaClient
import app.gigya.PartialAuthException
import app.gigya.RegistrationRequiredError
import app.gigya.UnauthorizedError
import app.prefs.AppPreferences
import app.storage.ApplicationSettings
import auth.jwt.JwtUtils
import ca.renlerix.retail.common.data.networking.BaseInterceptor
import ca.renlerix.retail.common.data.networking.CtcCookieManager
import ca.renlerix.retail.common.data.networking.model.ApiError
import ca.renlerix.retail.common.data.networking.model.ShapeF5Endpoints
import ca.renlerix.retail.common.data.networking.model.OtpCodeValidationException
import ca.renlerix.retail.common.data.networking.model.OtpData
import ca.renlerix.retail.common.data.networking.model.OtpMutex
import ca.renlerix.retail.common.data.networking.model.OtpNavigationEvent
import ca.renlerix.retail.common.data.networking.model.OtpNavigationEvents
import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException
import ca.renlerix.retail.common.data.networking.model.OtpVerificationState
import com.apiguard3.AGState
import com.apiguard3.APIGuard
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.EmptyCoroutineContext

class ApiInterceptor(
    context: Context?,
    private val gigyaClient: GigyaClient,
    private val applicationSettings: ApplicationSettings,
    cookieManager: CtcCookieManager,
    private val analyticsEventBus: AnalyticsEventBus,
    private val subscriptionKey: String,
    private val cttUserSettings: AppPreferences,
    private val serviceClientName: String
) : BaseInterceptor() {

    // Lock and condition to handle reauth callback.
    internal val lock = ReentrantLock(true)
    /**
     * resolveBearerToken awaits this condition, and TokenCallback signals it once accessToken or
     * tokenError is set. The lock is fair, so waiting threads acquire it in arrival order.
     */
    internal val tokenCondition = lock.newCondition()

    private val gson = Gson()

    /**
     * TokenCallback writes this on the Gigya callback thread, and the thread waiting in
     * resolveBearerToken reads it. Volatile makes the write visible to that thread, and null means
     * no token has arrived since the last reset.
     */
    @Volatile
    internal var accessToken: String? = null

    /**
     * Set when the refresh fails or the wait is interrupted; either this field or accessToken ends
     * the wait loop.
     */
    @Volatile
    internal var tokenError: Throwable? = null

    /**
     * Reports one HTTP transaction to NewRelic with the full response body, read through peekBody
     * so the body stays readable for the caller.
     */
    private fun noticeTransaction(request: Request, response: Response) {
        val startTime = System.nanoTime()
        val reqLength = request.body?.contentLength() ?: 0L

        val endTime = System.nanoTime()
        val resLength = response.body?.contentLength() ?: 0L

        // If peeking the body fails, the response's toString summary is sent in place of the body.
        val responseBody: String = try {
            response.peekBody(Long.MAX_VALUE).string()
        } catch (e: IOException) {
            response.toString()
        }

        NewRelic.noticeHttpTransaction(
            request.url.toString(),
            request.method,
            response.code,
            startTime,
            endTime,
            reqLength,
            resLength,
            responseBody
        )
    }

    /**
     * Function used to get Bearer token.
     *
     * @return Bearer token, or null if no token could be fetched.
     */
    private fun resolveBearerToken(): String? {

        // Check if Jwt has expired.
        gigyaClient.jwt?.let {
            // Expiry is read from the token with the Bearer prefix added. A non-numeric exp claim
            // throws NumberFormatException and leaves exp at 0, which forces a refresh.
            val bearerToken = "Bearer %s".format(it)
            var exp = 0L
            try {
                // Check if JWT exp time is earlier than current time.
                exp = JwtUtils.getClaim(bearerToken, "exp").toLong()
                // Treats the token as expired 60 seconds early: with exp 1000 the limit becomes
                // 940, so at a current time of 950 seconds the check below fails and a new JWT is
                // fetched.
                exp -= 60
            } catch (e: NumberFormatException) {
            }
            // exp is in epoch seconds, so the clock is converted from milliseconds before
            // comparing.
            if (exp > System.currentTimeMillis() / 1000) {
                return "Bearer %s".format(gigyaClient.jwt)
            }
        }

        // Reset Token and Error
        accessToken = null
        // Both fields are cleared before the refresh starts, so the wait loop below ends only on
        // this refresh's result and not on a value left from an earlier one.
        tokenError = null

        // Jwt is missing or has expired, get a new one.
        gigyaClient.refreshJwt(TokenCallback(this))

        // The loop checks the fields under the lock before each await. A callback that already ran
        // ends the wait at once, and a spurious wakeup simply waits again.
        lock.withLock {
            try {
                while (accessToken == null && tokenError == null) {
                    tokenCondition.await()
                }
            } catch (e: Exception) {
                // An interruption during await is stored as the error, which ends the wait with no
                // token.
                tokenError = e
            }
        }

        tokenError?.let { error ->
            AppLogger.e(error, "Failed to fetch Gigya token.")
        }

        // Null when the refresh failed; callers then send the request without an Authorization
        // header.
        return accessToken?.let { "Bearer %s".format(it) }
    }

    private fun handleResponse(
        chain: Interceptor.Chain, 
        request: Request,
        canRetry: Boolean, 
        isShapeF5: Boolean): Response {

        // The request is sent here. Each path below either returns this response, closes it before
        // retrying, or closes it before throwing.
        val response = chain.proceed(request)
        val networkResponse: okhttp3.Response? = response.networkResponse

        // Call parseResponseHeaders if the request was decorated with the ShapeF5
        // request headers.
        if (isShapeF5) {
            // Headers are copied into a plain map for the SDK; headers[name] returns the last
            // value, so a repeated header name keeps only its last value.
            val responseHeaders = HashMap<String, String>()
            val headerNames = response.headers.names()
            for (headerName in headerNames) {
                val headerValue = response.headers[headerName]
                if (headerValue != null) {
                    responseHeaders[headerName] = headerValue
                }
                AppLogger.d("ShapeF5 Response header: $headerName")
            }
            APIGuard.getSharedInstance().parseResponseHeaders(responseHeaders)
            AppLogger.d("ShapeF5 parseResponseHeaders called\n")
        }

        // Only unsuccessful responses that came from the network are examined; a response with no
        // networkResponse is returned untouched.
        if (!response.isSuccessful && networkResponse != null) {
            val code = networkResponse.code
            val endpointInfo = request.url.toUrl().path
            // Sign-in failures whose body carries both statusCode and errorCode become
            // RegistrationRequiredError with the regToken; any other body falls through to the
            // generic handling.
            if (endpointInfo.contains("signin/rba-tmx")) {
                val signInError: SignInError = try {
                    gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), SignInError::class.java)
                } catch (e: Exception) {
                    SignInError()
                }
                if (signInError.statusCode != null && signInError.errorCode != null) {
                    noticeTransaction(request, response)
                    response.close()
                    throw RegistrationRequiredError(
                        signInError.statusCode!!,
                        signInError.errorCode!!,
                        signInError.regToken,
                        null,
                        signInError.isSimplifiedSsoEnabled
                    )
                }
            }

            // A body that doesn't start with { or fails to parse yields a default ApiError, so
            // errorCode and requestId below come from an empty object.
            val apiError: ApiError = try {
                response.peekBody(Long.MAX_VALUE).string().run {
                    if (startsWith("{"))
                        Gson().fromJson(this, ApiError::class.java)
                    else
                        ApiError()
                }
            } catch (e: JsonSyntaxException) {
                ApiError()
            } catch (e: IOException) {
                ApiError()
            }
            val errorCode = apiError.getErrCode()
            val requestId = apiError.getRequestId()

            noticeTransaction(request, response)

            // The first matching branch wins, so an ignored error code becomes
            // PartialAuthException even on a 401 or 403. A branch yielding null, or a type not
            // listed in the throw check below, leaves the response to be returned.
            val apiException: ApiResponseException? = when {
                // Some error codes in the API interceptor don't really matter
                (errorCode in ignoredErrorCodes) -> {
                    PartialAuthException(code, errorCode, response)
                }
                // Otp verification has to be done
                (errorCode == "00242") -> {
                    // Checking for otpVToken
                    if (apiError.getVToken() != null) {
                        // Start Otp verification and wait for its result
                        val otpVerificationResult = runBlocking(EmptyCoroutineContext) {
                            // Use orEmpty when otpEmail is null
                            OtpNavigationEvents.navigationEvents.postValue(
                                    OtpNavigationEvent.OtpNavigationStarted(
                                            OtpData(
                                                    apiError.getVToken()!!,
                                                    apiError.getOtpEmail().orEmpty()
                                            )
                                    )
                            )
                            // The flow is over once the result is in: the finished start is not replayed.
                            OtpMutex.lock().also {
                                OtpNavigationEvents.navigationEvents.postValue(OtpNavigationEvent.OtpNavigationCompleted)
                            }
                        }
                        // runBlocking holds this network thread until OtpMutex.lock returns a
                        // verification result. The started event carries the vToken and email to
                        // observers of navigationEvents, and the completed event is posted once
                        // the result arrives.
                        when (otpVerificationResult) {
                            // Verified, so the original request is sent again
                            OtpVerificationState.OtpVerificationSuccess -> {
                                response.close()
                                // Retried with the same canRetry but without ShapeF5 header
                                // parsing; a second OTP demand on the retry starts the flow again.
                                return handleResponse(chain, request, canRetry, false)
                            }
                            OtpVerificationState.OtpVerificationCancelled -> {
                                // Becomes apiException and is thrown below after reporting.
                                OtpVerificationCancelledException(code, errorCode, response)
                            }
                        }
                    } else {
                        // If the otpVToken is null, something must have gone wrong.
                        PartialAuthException(code, errorCode, response)
                    }
                }
                // Otp Input Validation has to be done
                (errorCode == "400006") -> {
                    OtpCodeValidationException(code, errorCode, response)
                }
                (code == HTTP_BAD_REQUEST) -> {
                    // A 400 is reported but not thrown, so the caller still receives the error
                    // response.
                    ApiResponseException(code, response.message, response, errorCode)
                }
                ((code == HTTP_UNAUTHORIZED || code == HTTP_FORBIDDEN)
                        && canRetry) -> {
                    // break recursive request
                    val req = request.newBuilder()
                        .removeHeader("Authorization")
                        .build()

                    // resolveBearerToken returns the current JWT if it is still valid by its
                    // 60-second margin; otherwise it blocks on a refresh.
                    val modifiedRequest =
                        if (TextUtils.isEmpty(req.header("Authorization"))) {
                            val bearerToken = resolveBearerToken()
                            if (bearerToken != null) {
                                req.newBuilder()
                                    .addHeader("Authorization", bearerToken)
                                    .build()
                            } else {
                                req // Not editing so pass along...
                            }
                        } else {
                            req // Already modified
                        }

                    // The unauthorized response is reported before the retry decision, so it is
                    // recorded even when the retry then succeeds.
                    reportError(
                        UnauthorizedError(code, errorCode, response),
                        request.url.encodedPath,
                        code.toString(),
                        errorCode,
                        response.message,
                        requestId
                    )

                    // The retry passes canRetry false, so a second 401 or 403 goes to the no-retry
                    // branch and ends in UnauthorizedError instead of recursing again.
                    if (modifiedRequest.header("Authorization") != null) {
                        response.close()
                        return handleResponse(chain, modifiedRequest, false, false)
                    }
                    // Unauthorized, notify the Gigya client.
                    handleUnauthorized(request)
                    // No token could be resolved: the Gigya client is notified and this error is
                    // thrown below.
                    UnauthorizedError(code, errorCode, response)
                }
                // Retry not allowed.
                ((code == HTTP_UNAUTHORIZED || code == HTTP_FORBIDDEN) && !canRetry) -> {
                    // Reached by the retried request; it also notifies the Gigya client before
                    // throwing.
                    handleUnauthorized(request)
                    UnauthorizedError(code, errorCode, response)
                }
                else -> null
            }

            if (apiException != null) {
                reportError(
                    apiException,
                    request.url.encodedPath,
                    code.toString(),
                    errorCode,
                    response.message,
                    requestId
                )
                // Only these four types are thrown; a plain ApiResponseException from a 400 is
                // recorded and the response is returned.
                if (apiException is UnauthorizedError
                        || apiException is PartialAuthException
                        || apiException is OtpCodeValidationException
                        || apiException is OtpVerificationCancelledException) {
                    response.close()
                    throw apiException
                }
            }
        }

        return response
    }

    /**
     * Records and reports error from [intercept][.intercept]
     *
     * @param apiException The exception to record/report
     * @param endpoint     The end point of request
     * @param statusCode   The status code returned for request
     * @param errorCode    Internal api error code, if provided
     * @param message      Message from API about error
     * @param requestId    Request id from API, if provided
     */
    private fun reportError(
        apiException: ApiResponseException, endpoint: String,
        statusCode: String, errorCode: String?, message: String?,
        requestId: String?) {

        NewRelic.recordHandledException(apiException)
        // Null errorCode, message or requestId values are stored as null entries in the event
        // attributes.
        val map = HashMap<String, Any?>()
        map["Endpoint name"] = endpoint
        map["Status Code"] = statusCode
        map["Error Code"] = errorCode
        map["message"] = message
        map["x-request-id"] = requestId
        val exceptionEvent = ExceptionEvent(
            apiException,
            map
        )
        analyticsEventBus.dispatch(exceptionEvent)
    }

    /**
     * Notifies the Gigya client on the main thread about an unauthorized request,
     * using a separate task for GET requests to the profile endpoint.
     */
    private fun handleUnauthorized(request: Request) {
        val url = request.url.toString()
        val urlHasProfile = url.contains("profile/profile")
        // A GET whose URL contains profile/profile posts ToggleFlagTask, and any other request
        // posts ToggleSecondaryFlagTask; both run on the main looper, not on the network thread.
        if (urlHasProfile && request.method == "GET") {
            Handler(Looper.getMainLooper()).post(app.gigya.ToggleFlagTask())
        } else {
            Handler(Looper.getMainLooper()).post(app.gigya.ToggleSecondaryFlagTask())
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Each decoration step adds a header only when the request doesn't already carry it, so
        // values set by the caller are kept.
        var request = chain.request()

        // Check for a session before modifying your request
        if (gigyaClient.hasValidSession()) {

            // Without a valid session, none of the Authorization, CTFS, subscription,
            // service-client or EPCL headers are added.
            if (TextUtils.isEmpty(request.header("Authorization"))) {
                val bearerToken = resolveBearerToken()
                if (bearerToken != null) {
                    request = request.newBuilder()
                        .addHeader("Authorization", bearerToken)
                        .build()
                }
            }

            // The CTFS token is added only for bank logins and only to URLs matching
            // bankLoginPaths; a null selectedValue adds nothing.
            if (cttUserSettings.landingLoginMethod?.equals("BANK_LOGIN")  == true) {
                val requestUrl = request.url.toString()
                // adding header to the requests where bank token is required
                if (bankLoginPaths.any { requestUrl.contains(it) }  ) {
                    // Add CTFS token to request
                    if (TextUtils.isEmpty(request.header(BANKING_CTFS_HEADER))) {
                        cttUserSettings.selectedValue?.let {
                            request = request.newBuilder()
                                .addHeader(BANKING_CTFS_HEADER, it)
                                .build()
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(request.header(BANKING_APIM_HEADER))) {
                request = request.newBuilder()
                        .addHeader(BANKING_APIM_HEADER, subscriptionKey)
                        .build()
            }

            if ((TextUtils.isEmpty(request.header(BANKING_SERVICE_CLIENT_HEADER)))) {
                request = request.newBuilder()
                    .addHeader(BANKING_SERVICE_CLIENT_HEADER, serviceClientName)
                    .build()
            }

            // With a session, EnableEPCL is sent as true or false according to the remote flag,
            // unless the caller already set it.
            if (applicationSettings.featureFlags.isEnabled("featureFlagEPCLEnableHeaderValue_Android")) {
                if (TextUtils.isEmpty(request.header("EnableEPCL"))) {
                    request = request.newBuilder()
                        .addHeader("EnableEPCL", enableEpclValue)
                        .build()
                }
            } else {
                if (TextUtils.isEmpty(request.header("EnableEPCL"))) {
                    request = request.newBuilder()
                        .addHeader("EnableEPCL", disableEpclValue)
                        .build()
                }
            }
        } // END Gigya Session

        val baseUrl = request.url.toString()

        // Shape F5 decoration
        // The remote configuration holds a JSON list of endpoints that need to be
        // decorated with ShapeF5 request headers.
        if (applicationSettings.featureFlags.isEnabled("enableShapeF5_Android")) {
            // A missing or malformed configuration is logged and treated as having no endpoints,
            // so no ShapeF5 headers are added.
            var gsonList: ShapeF5Endpoints? = null
            try {
                val json =
                    applicationSettings.featureFlags.getString("shapeF5RemoteConfiguration_Android")
                gsonList = gson.fromJson(json, ShapeF5Endpoints::class.java)
            } catch (e: Exception) {
                AppLogger.e(e)
            }

            var match = false
            if (gsonList != null) {
                // Check to see if the request url is in our list of endpoints to decorate
                for (baseEndpoint in gsonList.getEndpoints()) {
                    // Substring match: a configured URL matches any request URL that contains it.
                    if (baseUrl.contains(baseEndpoint.getUrl())) {
                        match = true
                        break
                    }
                }
            }

            // If the request url is in our list of endpoints to decorate, add ShapeF5 request headers
            if (match) {
                // Only decorate once the F5 SDK is ready
                if (APIGuard.getSharedInstance().state == AGState.APIGuardStateReady) {
                    val headers = APIGuard.getSharedInstance().getRequestHeaders(baseUrl, null)
                    val requestBuilder = request.newBuilder()
                    for ((key, value) in headers) {
                        requestBuilder.addHeader(key, value)
                    }
                    request = requestBuilder.build()
                    // This path returns early, so the banner headers below are not added to
                    // ShapeF5-decorated requests. When the SDK is not ready, the request continues
                    // undecorated.
                    AppLogger.d("ShapeF5 Request headers decorated")

                    // Be sure to pass the request with isShapeF5=true or it won't
                    // look at the response headers for ShapeF5 metadata
                    return handleResponse(chain, request, true, true)
                }
            }
        }

        // adding banner headers for the store and flyer APIs
        val requestUrl = chain.request().url.toString()
        // Matched against the chain's original request URL; both banner headers get the same CTR
        // value.
        if (bannerPaths.any {requestUrl.contains(it)}) {
            if (TextUtils.isEmpty(request.header(TCS_BANNER))) {
                request = request.newBuilder()
                    .addHeader(TCS_BANNER, CTR_BANNER)
                    .build()
            }
            if (TextUtils.isEmpty(request.header(TCS_BASE_SITE))) {
                request = request.newBuilder()
                    .addHeader(TCS_BASE_SITE, CTR_BANNER)
                    .build()
            }
        }

        // First attempt: canRetry true allows one token refresh and retry on a 401 or 403.
        return handleResponse(chain, request,true, false)
    }

    /**
     * The path lists are matched by substring against the full URL, so an entry also matches
     * longer paths that contain it.
     */
    companion object {
        const val TCS_BANNER = "bannerid"
        const val TCS_BASE_SITE = "baseSiteId"
        const val BANKING_APIM_HEADER = "Ocp-Apim-Subscription-Key"
        const val BANKING_CTFS_HEADER = "ctfs-token"
        const val BANKING_SERVICE_CLIENT_HEADER = "service-client"
        const val CTR_BANNER = "CTR"

        // Banking filter
        private val bankLoginPaths: ArrayList<String> = arrayListOf(
            "profile/preferences/communication",
            "merge-loyalty-cards/validate/creditcard-association",
            "merge-loyalty-cards/validate/loyaltycard",
            "merge-loyalty-cards/merge",
            "merge-loyalty-cards/validate/loyaltycard/extended",
            "profile/profile"
        )

        // Banner filter
        private val bannerPaths: ArrayList<String> = arrayListOf(
            "store/stores",
            "product/flyer/DataLookup"
        )

        /**
         * Error codes to be ignored and not destroy the Gigya session.
         */
        val ignoredErrorCodes = listOf("00001", "00021", "00034", "00035")
    }

    // Enabled and disabled header values for EPCL
    private val enableEpclValue = "true"
    private val disableEpclValue = "false"
}
