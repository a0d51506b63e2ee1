/*
 * ApiException raised when an auth flow needs more action from the user. It can also carry a
 * registration token, a TFA resolver factory and a simplified-SSO flag. The companion holds Gigya
 * error codes that callers compare against errorCode.
 */
package app.gigya

import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * JvmOverloads lets Java callers pass only the status and error codes. The other fields then
 * default to null, null and false.
 */
@Instrumented
class RegistrationRequiredError @JvmOverloads constructor(
    statusCode: Int,
    errorCode: Int,
    val registrationToken: String? = null,
    val resolverFactory: TFAResolverFactory? = null,
    val isSimplifiedSsoEnabled: Boolean? = false
) : ApiException(statusCode, errorCode) {

    @Instrumented
    companion object {
        const val ERROR_CODE_GIGYA_ACCOUNT_PARTIALLY_VERIFIED_1 = 0

        const val ERROR_CODE_INVALID_CREDENTIALS = 403042
        /**
         * VerifyCodeCallback treats this code as the sign that the error is a TokenError carrying
         * a registration token.
         */
        const val ERROR_CODE_PENDING_PASSWORD_CHANGE = 403100
        const val ERROR_CODE_ACCOUNT_PENDING_TFA_VERIFICATION = 403101
        const val ERROR_CODE_ACCOUNT_PENDING_TFA_REGISTRATION = 403102
        const val ERROR_CODE_ACCOUNT_PENDING_REGISTRATION = 206001
        const val ERROR_CODE_ACCOUNT_PENDING_VERIFICATION = 206002

        const val ERROR_CODE_CAPTCHA_REQUIRED = 401020
        const val ERROR_CODE_CAPTCHA_WRONG = 401021

        const val ERROR_CODE_NEW_ACCOUNT_PENDING_CODE_VERIFICATION = 206006

        const val ERROR_CODE_OLD_PASSWORD = 401030

        const val ERROR_CODE_GIGYA_ACCOUNT_PARTIALLY_VERIFIED_2 = 403007

        const val ERROR_CODE_LOGIN_ID_EXISTS = 403043
        const val ERROR_CODE_ACCOUNT_TEMPORARY_LOCKED_OUT = 403120

        const val ERROR_CODE_IP_ADDRESS_ACCESS_DENIED = 451001
        const val ERROR_CODE_IP_ADDRESS_LOGIN_DENIED = 451002
        const val ERROR_CODE_IP_ADDRESS_LOGIN_DENIED_2 = 451003

        const val ERROR_CODE_ACCOUNT_DISABLED = 403041

        const val ERROR_CODE_UNDER_AGE = 403044
    }
}
