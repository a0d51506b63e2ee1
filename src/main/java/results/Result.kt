/*
 * Holds an outcome as either Success with data or Error with an Exception.
 */
package results

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val error: Exception) : Result<Nothing>()
}
