/*
 * Sealed state holder for a request: success with data, failure with a CdsException, or loading;
 * Error and Loading extend Resource<Nothing>, so they fit any Resource<T>.
 */
package app.common.result

import app.cds.CdsException
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class Resource<out R> {

    @Instrumented
    data class Success<out T>(val data: T) : Resource<T>()

    @Instrumented
    data class Error(val exception: CdsException) : Resource<Nothing>()

    @Instrumented
    data class Loading(
        val loading: Boolean = true
    ) : Resource<Nothing>()

}
