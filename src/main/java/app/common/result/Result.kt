/*
 * Two-case sealed outcome: Success wraps data and Error wraps a CdsException, usable as any
 * Result<T> through covariance.
 */
package app.common.result

import app.cds.CdsException
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class Result<out R> {

    override fun toString(): String {
        // No else branch is needed because Success and Error are this sealed class's only
        // subclasses.
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }

    @Instrumented
    data class Success<out T>(val data: T) : Result<T>()

    @Instrumented
    data class Error(val exception: CdsException) : Result<Nothing>()

}
