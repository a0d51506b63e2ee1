/*
 * ApiException subtype for failed password resets, holding the status and error codes.
 */
package app.gigya

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ResetPasswordError(statusCode: Int, errorCode: Int) : ApiException(statusCode, errorCode) {

}
