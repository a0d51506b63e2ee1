/*
 * Builds a JSON body from the destination email and marketing opt-in state, and has the API client
 * send it to the e-statement capture endpoint with the JWT and request time; the response string
 * reaches the caller unchanged through CaptureEStatementCallback.
 */
package app.di.account

import app.bank.repository.BankAccountRepository
import app.callbacks.CallbackFactory.CompositeCallback
import app.auth.callbacks.ApiClient2
import org.json.JSONObject

class ProfileEnrollmentRepository(@JvmField val apiClient: ApiClient2, @JvmField val bankAccountRepository: BankAccountRepository) {
    fun captureEStatement(jwt: String, requestTime: String, destinationEmail: String, eMarketingState: String, callback: CompositeCallback<String>) {
        val requestBody = JSONObject().apply {
            put("destinationEmail", destinationEmail)
            put("eMarketingOptInState", eMarketingState)
        }
        apiClient.sendRequest(
                "mobile/v1/enroll/captureEStatement",
                requestBody.toString(), jwt, requestTime, CaptureEStatementCallback(callback)
        )
    }
}
