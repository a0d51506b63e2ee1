/*
 * Publishes the user id read back from EncryptedFileStore as lastLoginUser. When the read fails it
 * publishes null, which also clears any earlier value.
 */
package signin

import app.biometric.EncryptedFileStore
import credentials.UserIdCredential
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProfileResultCallback(private val viewModel: SignInViewModel) : EncryptedFileStore.ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        val userIdCredential = result as UserIdCredential
        viewModel.lastLoginUser.setValue(userIdCredential.userId)
    }

    override fun onFailure(error: Throwable) {
        viewModel.lastLoginUser.setValue(null)
    }
}
