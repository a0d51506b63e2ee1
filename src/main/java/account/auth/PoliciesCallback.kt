/*
 * Second step of simplified registration. Once the policies result arrives as a Long, it calls
 * register2 with the stored names, the postal code and that value. The final callback is wrapped
 * in RegistrationFallbackCallback inside RegistrationTokenCallback, so register2 failures go
 * through the fallback. A policies failure goes straight to the caller.
 */
package account.auth

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import logging.AppLogger
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class PoliciesCallback(
    private val owner: AccountRepository,
    private val firstName: String,
    private val lastName: String,
    private val postalCode: String,
    private val callback: CallbackFactory.CompositeCallback<Pair<String, Int>>
) : ResultCallback<Long> {
    override fun onSuccess(data: Long) {
        // The tag is set before each log line, so both messages appear under Registration.
        AppLogger.tag("Registration")
        AppLogger.d("Simplified registration getPolicies received success")
        owner.gigyaClient.register2(
            firstName,
            lastName,
            postalCode,
            data,
            AccountRepository.RegistrationTokenCallback(
                RegistrationFallbackCallback(
                    owner,
                    callback
                )
            )
        )
    }

    /*Handle error from getPolicies*/
    override fun onFailure(throwable: Throwable) {
        AppLogger.tag("Registration")
        AppLogger.d("Simplified registration getPolicies received failure")
        callback.onFailure(throwable)
    }
}
