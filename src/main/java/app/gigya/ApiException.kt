/*
 * Base IOException for SDK call failures, keeping a status code and an error code.
 */
package app.gigya

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException

@Instrumented
abstract class ApiException(val statusCode: Int, val errorCode: Int) : IOException()
