/*
 * ApiException subtype for a rejected verification code, carrying the status and error codes.
 */
package app.gigya

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InvalidCodeError(statusCode: Int, errorCode: Int) : ApiException(statusCode, errorCode)
