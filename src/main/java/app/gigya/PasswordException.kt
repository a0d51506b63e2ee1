/*
 * ApiException for password and login failures. Its companion constants name the SDK error codes
 * that callbacks in this package compare against.
 */
package app.gigya

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PasswordException(statusCode: Int, errorCode: Int) : ApiException(statusCode, errorCode) {
    /**
     * IdTokenCallback maps the invalid-login code to 401, and AccountInfoCallback2 skips analytics
     * reporting for the unauthorized-user code.
     */
    companion object {
        const val ERROR_CODE_INVALID_LOGIN_ID_PASSWORD: Int = 403042
        const val ERROR_CODE_OLD_PASSWORD_USED: Int = 401030
        const val ERROR_CODE_PERMSSION_DENIED: Int = 403007
        const val ERROR_CODE_UNAUTHORIZED_USER = 403005
        const val ERROR_CODE_NEW_PASSWORD_SAME_AS_CURRENT = 400006
    }
}
