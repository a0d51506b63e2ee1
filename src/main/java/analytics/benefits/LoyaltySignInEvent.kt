/*
 * Models loyalty sign-in failures as a sealed family under the TRIANGLE_SIGNIN category, with each
 * case having a fixed name held in a companion instance. Most cases also build a payload through
 * buildSignInEvent, whose event type and interaction name come from the string passed there, not
 * from the constructor name. The base getParams gives an empty Bundle; only UnknownError overrides
 * it to add its code.
 */
package analytics.benefits

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory
import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle

sealed class LoyaltySignInEvent(
    eventName: String,
) : BaseEvent(AnalyticsCategory.TRIANGLE_SIGNIN.getNewRelicEventType(), eventName) {
    class EmailNotVerifiedSignInEvent(eventName: String) : LoyaltySignInEvent(eventName), AnalyticsEvent {
        companion object {
            /**
             * This is a shared instance built with the same name that toPayload passes, so both
             * names agree for this case.
             */
            val EMAIL_NOT_VERIFIED = EmailNotVerifiedSignInEvent(eventName = "loyalty_signin_email_not_verified")
        }

        override fun toPayload(): Map<String, Any> = buildSignInEvent("loyalty_signin_email_not_verified")
    }

    class AccountLockedSignInEvent(eventName: String) : LoyaltySignInEvent(eventName), AnalyticsEvent {
        companion object {
            val ACCOUNT_LOCKED = AccountLockedSignInEvent(eventName = "loyalty_signin_account_locked")
        }

        override fun toPayload(): Map<String, Any> = buildSignInEvent("loyalty_signin_account_locked")
    }

    /**
     * Unlike its siblings, this case does not implement AnalyticsEvent, so it defines no toPayload
     * of its own and carries only the BaseEvent name.
     */
    class IncorrectCredentialsSignInEvent(eventName: String) : LoyaltySignInEvent(eventName) {
        companion object {
            val INCORRECT_CREDENTIALS = IncorrectCredentialsSignInEvent(eventName = "loyalty_signin_incorrect_credentials")
        }
    }

    class IpBlockedSignInEvent(eventName: String) : LoyaltySignInEvent(eventName), AnalyticsEvent {
        companion object {
            val IP_BLOCKED = IpBlockedSignInEvent(eventName = "loyalty_signin_ip_blocked")
        }

        override fun toPayload(): Map<String, Any> = buildSignInEvent("loyalty_signin_ip_blocked")
    }

    class TooManyAttemptsSignInEvent(eventName: String) : LoyaltySignInEvent(eventName), AnalyticsEvent {
        companion object {
            val TOO_MANY_ATTEMPTS = TooManyAttemptsSignInEvent(eventName = "loyalty_signin_too_many_attempts")
        }

        override fun toPayload(): Map<String, Any> = buildSignInEvent("loyalty_signin_too_many_attempts")
    }

    class ServerErrorSignInEvent(eventName: String) : LoyaltySignInEvent(eventName), AnalyticsEvent {
        companion object {
            val SERVER_ERROR = ServerErrorSignInEvent(eventName = "loyalty_signin_server_error")
        }

        /**
         * The payload name here is server_error, which differs from the
         * loyalty_signin_server_error name given to BaseEvent.
         */
        override fun toPayload(): Map<String, Any> = buildSignInEvent("server_error")
    }

    /**
     * The name is fixed as loyalty_signin_unknown_error; as a data class, two instances with the
     * same errorCode are equal.
     */
    data class UnknownError(val errorCode: Int) : LoyaltySignInEvent(eventName = "loyalty_signin_unknown_error"), AnalyticsEvent {

        override fun toPayload(): Map<String, Any> = buildSignInEvent("unknown")
        /**
         * The error code is sent as a string, so 503 becomes "503".
         */
        override fun getParams(): Bundle {
            return Bundle().apply {
                this.putString("error_code", errorCode.toString())
            }
        }
    }

    override fun getParams(): Bundle? {
        return Bundle()
    }
}
