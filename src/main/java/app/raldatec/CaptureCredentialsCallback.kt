/*
 * Posts the credentials request's outcome to the view model with postValue, so it works from any
 * thread.
 */
package app.raldatec

import app.api.ApiError
import app.callbacks.ResultCallback

/** The outcome of mobile/v1/enroll/captureCredentials for the create-login step. */
class CaptureCredentialsCallback(private val viewModel: CreateLoginViewModel) : ResultCallback<String> {

    override fun onSuccess(data: String) {
        viewModel.loginResult.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        // Only an ApiError has a code to post; any other failure sets createLoginFailed instead.
        if (throwable is ApiError) {
            viewModel.errorMessageId.postValue(throwable.errorCode)
        } else {
            viewModel.createLoginFailed.postValue(true)
        }
    }
}
