/*
 * Maps a sign-in failure to the loyalty sign-in analytics event to report.
 */
package app.signin.ui

import analytics.benefits.LoyaltySignInEvent
import app.gigya.ApiException
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SignInInstrumentation {
    fun computeExceptionEvent(ex: Throwable): LoyaltySignInEvent =
        if (ex !is ApiException) {
            LoyaltySignInEvent.ServerErrorSignInEvent.SERVER_ERROR
        } else {
            when (ex.errorCode) {
                206002 -> LoyaltySignInEvent.EmailNotVerifiedSignInEvent.EMAIL_NOT_VERIFIED
                403041 -> LoyaltySignInEvent.AccountLockedSignInEvent.ACCOUNT_LOCKED
                403042 -> LoyaltySignInEvent.IncorrectCredentialsSignInEvent.INCORRECT_CREDENTIALS
                403120 -> LoyaltySignInEvent.TooManyAttemptsSignInEvent.TOO_MANY_ATTEMPTS
                // Three codes share IP_BLOCKED, and any unlisted code keeps its value, so 500001
                // gives UnknownError(500001).
                451001, 451002, 451003 -> LoyaltySignInEvent.IpBlockedSignInEvent.IP_BLOCKED
                else -> LoyaltySignInEvent.UnknownError(ex.errorCode)
            }
        }
}
