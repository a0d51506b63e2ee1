package ca.renlerix.retail.ecom.data.location

import android.location.Location
import app.callbacks.ResultCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * Each instance must resume its continuation only once, because a second resume throws.
 */
class ResumingLocationCallback(
    private val continuation: CancellableContinuation<Location?>
) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        // Any result that is not a Location or null makes this cast throw.
        continuation.resumeWith(Result.success(result as Location?))
    }

    // A failure resumes with no location; the caller reports it as unavailable
    override fun onFailure(throwable: Throwable) {
        continuation.resumeWith(Result.success(null))
    }
}
