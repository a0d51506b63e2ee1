package signin

import app.biometric.EncryptedFileStore
import credentials.UserIdCredential
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProfileResultCallback(private val viewModel: SignInViewModel) : EncryptedFileStore.ResultCallback {
    override fun onResult(result: Any?) {
        // The result must be a UserIdCredential.
        val userIdCredential = result as UserIdCredential
        viewModel.userIdLiveData.setValue(userIdCredential.userId)
    }

    override fun onFailure(error: Throwable) {
        // A failed read clears the user id to null.
        viewModel.userIdLiveData.setValue(null)
    }
}
