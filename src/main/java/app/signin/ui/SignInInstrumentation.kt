package app.signin.ui

import analytics.benefits.LoyaltySignInEvent
import app.gigya.ApiException
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SignInInstrumentation {
    /**
     * Maps a sign-in failure to one analytics event. Anything that is not an ApiException becomes
     * Generic. Unlisted codes keep their code in ApiError.
     */
    fun computeExceptionEvent(ex: Throwable): LoyaltySignInEvent =
        if (ex !is ApiException) {
            LoyaltySignInEvent.Generic
        } else {
            when (ex.errorCode) {
                206002 -> LoyaltySignInEvent.PendingVerification
                403041 -> LoyaltySignInEvent.AccountDisabled
                403042 -> LoyaltySignInEvent.InvalidCredentials
                403120 -> LoyaltySignInEvent.AccountLocked
                // All three codes share the Restricted event.
                451001, 451002, 451003 -> LoyaltySignInEvent.Restricted
                else -> LoyaltySignInEvent.ApiError(ex.errorCode)
            }
        }
}
