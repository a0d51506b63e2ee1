/*
 * Lets a suspended caller wait for an OTP verification result posted from elsewhere. lock holds
 * the mutex, so callers wait one at a time, and suspends on the shared deferred until unlock
 * completes it.
 */
package ca.renlerix.retail.common.data.networking.model

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal object OtpMutex {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val mutex = Mutex()
    @Volatile
    private var deferred = CompletableDeferred<OtpVerificationState>()

    // Waits for the verification result, then resets the deferred for the next verification.
    internal suspend fun lock(): OtpVerificationState {
        mutex.lock()
        try {
            return deferred.await()
        } finally {
            deferred = CompletableDeferred()
            mutex.unlock()
        }
    }

    internal fun unlock(result: OtpVerificationState) {
        scope.launch {
            // Only the first result for a given deferred counts. Later ones are dropped until lock
            // installs a new deferred.
            if (!deferred.isCompleted) {
                deferred.complete(result)
            }
        }
    }
}
