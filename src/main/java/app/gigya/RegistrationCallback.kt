/*
 * Turns Gigya login-callback outcomes for a registration into calls on a RegisterCallback: success
 * yields onSuccess(null), and every other outcome becomes a RegistrationException passed to
 * onFailure. Each interruption handler first calls the base implementation and logs under the
 * Registration tag. It then reports the exception to the GigyaClient with the API name, both codes
 * as strings and its own handler name, and then fails. onError differs: it parses regToken and UID
 * from the error data and does not report to the client.
 */
package app.gigya

import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver
import com.gigya.android.sdk.interruption.link.ILinkAccountsResolver
import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger
import org.json.JSONException
import org.json.JSONObject

@Instrumented
internal class RegistrationCallback(
    private val client: GigyaClient,
    private val registrationCallback: RegisterCallback
) : GigyaLoginCallback<Account2>() {

    companion object {
        /**
         * Reads the top-level regToken from the response JSON; if the JSON does not parse or has
         * no regToken, the exception is printed and null is returned.
         */
        private fun extractRegToken(gigyaApiResponse: GigyaApiResponse): String? {
            var regToken: String? = null

            try {
                val json = JSONObject(gigyaApiResponse.asJson())
                regToken = json.getString("regToken")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return regToken
        }
    }

    /**
     * Conflicting accounts end registration as a failure; the resolver is not kept, so the
     * exception carries only the status and error codes.
     */
    override fun onConflictingAccounts(response: GigyaApiResponse, resolver: ILinkAccountsResolver) {
        super.onConflictingAccounts(response, resolver)
        AppLogger.tag("Registration")
        AppLogger.d("Register Callback: onConflicting accounts")
        val regException = RegistrationException(
            response.statusCode,
            response.errorCode
        )

        client.reportError(
            regException,
            "accounts.register",
            regException.statusCode.toString(),
            regException.errorCode.toString(),
            "onConflictingAccounts"
        )
        registrationCallback.onFailure(regException)
    }

    /**
     * Both fields come from the same JSON in order: if regToken is present but UID is missing,
     * regToken is kept and uid stays null; if regToken is missing, neither is set. Parse errors
     * are printed, not rethrown, so onFailure is still called.
     */
    override fun onError(gigyaError: GigyaError) {
        gigyaError.let {
            var regToken: String? = null
            var uid: String? = null

            try {
                val json = JSONObject(it.data)
                regToken = json.getString("regToken")
                uid = json.getString("UID")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val extraData = Pair(regToken, uid)
            // regToken fills registrationToken positionally; UID is passed by name because
            // resolverFactory, left null, sits between them.
            val registrationException = RegistrationException(
                it.statusCode,
                it.errorCode,
                extraData.first,
                uID = extraData.second
            )

            registrationCallback.onFailure(registrationException)
        }
    }

    /**
     * A pending password change is reported and failed with codes only, like conflicting accounts.
     */
    override fun onPendingPasswordChange(response: GigyaApiResponse) {
        super.onPendingPasswordChange(response)
        AppLogger.tag("Registration")
        AppLogger.d("Register Callback: onPassword Change")
        val regException = RegistrationException(
            response.statusCode,
            response.errorCode
        )

        client.reportError(
            regException,
            "accounts.register",
            regException.statusCode.toString(),
            regException.errorCode.toString(),
            "onPendingPasswordChange"
        )
        registrationCallback.onFailure(regException)
    }

    /**
     * The pending-registration resolver is dropped too; only the status and error codes reach the
     * caller.
     */
    override fun onPendingRegistration(response: GigyaApiResponse, resolver: IPendingRegistrationResolver) {
        super.onPendingRegistration(response, resolver)
        AppLogger.tag("Registration")
        AppLogger.d("Register Callback: on Pending Registration")
        val regException = RegistrationException(
            response.statusCode,
            response.errorCode
        )

        client.reportError(
            regException,
            "accounts.register",
            regException.statusCode.toString(),
            regException.errorCode.toString(),
            "onPendingRegistration"
        )

        registrationCallback.onFailure(regException)
    }

    /**
     * Unlike the other interruption handlers, the two-factor ones keep resolverFactory on the
     * exception and add the regToken parsed from the response, which is null when absent.
     */
    override fun onPendingTwoFactorRegistration(
        response: GigyaApiResponse,
        inactiveProviders: MutableList<String>,
        resolverFactory: TFAResolverFactory
    ) {
        super.onPendingTwoFactorRegistration(response, inactiveProviders, resolverFactory)
        AppLogger.tag("Registration")
        AppLogger.d("Register Callback: on pending two factor registration")
        val regException = RegistrationException(
            response.statusCode,
            response.errorCode,
            extractRegToken(response),
            resolverFactory
        )

        client.reportError(
            regException,
            "accounts.register",
            regException.statusCode.toString(),
            regException.errorCode.toString(),
            "onPendingTwoFactorRegistration"
        )

        registrationCallback.onFailure(regException)
    }

    /**
     * Same steps as two-factor registration; only the logged text and the handler name given to
     * reportError differ.
     */
    override fun onPendingTwoFactorVerification(
        response: GigyaApiResponse,
        activeProviders: List<String>,
        resolverFactory: TFAResolverFactory
    ) {
        super.onPendingTwoFactorVerification(response, activeProviders, resolverFactory)
        AppLogger.tag("Registration")
        AppLogger.d("Register Callback: on pending two factor verification")
        val regException = RegistrationException(
            response.statusCode,
            response.errorCode,
            extractRegToken(response),
            resolverFactory
        )

        client.reportError(
            regException,
            "accounts.register",
            regException.statusCode.toString(),
            regException.errorCode.toString(),
            "onPendingTwoFactorVerification"
        )

        registrationCallback.onFailure(regException)
    }

    /**
     * The regToken supplied by the SDK is stored as given rather than parsed from JSON, and the
     * log line includes the full response JSON.
     */
    override fun onPendingVerification(response: GigyaApiResponse, regToken: String?) {
        super.onPendingVerification(response, regToken)
        AppLogger.tag("Registration")
        AppLogger.d("Register Callback: ${response.statusReason} ${response.asJson()}")
        val regException = RegistrationException(
            response.statusCode,
            response.errorCode,
            regToken
        )

        client.reportError(
            regException,
            "accounts.register",
            regException.statusCode.toString(),
            regException.errorCode.toString(),
            "onPendingVerification"
        )

        registrationCallback.onFailure(regException)
    }

    /**
     * The account is ignored; the caller learns only that registration succeeded, with a null
     * result.
     */
    override fun onSuccess(account: Account2?) {
        AppLogger.tag("Registration")
        AppLogger.d("Register Callback: success")

        registrationCallback.onSuccess(null)
    }
}
