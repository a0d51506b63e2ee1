/*
 * Resumes a waiting coroutine with the userId of an EncryptedFileStore result; the result must be
 * a UserIdCredential, or the cast throws.
 */
package ca.renlerix.app

import app.biometric.EncryptedFileStore
import credentials.UserIdCredential
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UserIdCallback<T>(private val continuation: CancellableContinuation<String>) :
    EncryptedFileStore.ResultCallback<T> {
    override fun onResult(result: T) {
        continuation.resume((result as UserIdCredential).userId)
    }
}
