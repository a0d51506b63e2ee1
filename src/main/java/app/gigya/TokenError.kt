/*
 * GigyaError that also carries the registration token, so later handlers can recover the token
 * after a failure.
 */
package app.gigya

import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TokenError(
    val registrationToken: String?,
    errorCode: Int,
    localizedMessage: String?,
    callId: String?
) : GigyaError(errorCode, localizedMessage, callId)
