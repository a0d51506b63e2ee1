/*
 * Registration failure on top of ApiException's status and error codes, optionally carrying a
 * registration token, a two-factor resolver factory and a UID. Because of @JvmOverloads, Java
 * callers can omit trailing optional arguments, and Kotlin callers such as RegistrationCallback
 * pass two to four values positionally or name uID. The companion groups error-code constants for
 * registration, account state and two-factor cases.
 */
package app.gigya

import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RegistrationException @JvmOverloads constructor(
    statusCode: Int,
    errorCode: Int,
    val registrationToken: String? = null,
    val resolverFactory: TFAResolverFactory? = null,
    val uID: String? = null
) : ApiException(statusCode, errorCode) {

    /**
     * Being const, these values are inlined at each use and can be matched against errorCode
     * directly, for instance in a when.
     */
    companion object {

        // Registration specific error codes
        const val ERROR_CODE_ALREADY_REGISTERED_USER = 403007
        const val ERROR_CODE_INVALID_EMAIL_FORMAT = 400006
        const val ERROR_CODE_UNDER_AGE = 403044
        const val ERROR_CODE_INVALID_CREDENTIALS = 403042
        const val ERROR_CODE_LOGIN_ID_EXISTS = 403043
        const val ERROR_CODE_ACCOUNT_PENDING_REGISTRATION = 206001
        const val ERROR_CODE_ACCOUNT_PENDING_VERIFICATION = 206002
        const val ERROR_CODE_CAPTCHA_REQUIRED = 401020
        const val ERROR_CODE_CAPTCHA_WRONG = 401021
        const val ERROR_CODE_OLD_PASSWORD = 401030

        const val ERROR_CODE_ACCOUNT_DISABLED = 403041
        const val ERROR_CODE_ACCOUNT_TEMPORARY_LOCKED_OUT = 403120
        const val ERROR_CODE_PENDING_PASSWORD_CHANGE = 403100

        const val ERROR_CODE_ACCOUNT_PENDING_TFA_VERIFICATION = 403101
        const val ERROR_CODE_ACCOUNT_PENDING_TFA_REGISTRATION = 403102

        const val ERROR_CODE_NEW_ACCOUNT_PENDING_CODE_VERIFICATION = 206006
    }
}
