/*
 * Implements the OutcomeReceiver as its own AtomicBoolean flag: compareAndSet moves it from false
 * to true on the first callback, and any later callback is ignored. This stops a continuation from
 * being resumed twice, which would throw. toString reports whether an outcome has arrived.
 */
package app.sdk

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

// Wraps a continuation as an OutcomeReceiver; only the first outcome resumes it.
class ContinuationOutcomeReceiver<R : Any, E : Throwable>(
    private val continuation: Continuation<R>,
) :
    AtomicBoolean(false),
    OutcomeReceiver<R, E> {

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}
