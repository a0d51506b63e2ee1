/*
 * Typed failure for account read and update calls, keeping both SDK codes.
 */
package app.gigya

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AccountInfoException(statusCode: Int, errorCode: Int) : ApiException(statusCode, errorCode)
