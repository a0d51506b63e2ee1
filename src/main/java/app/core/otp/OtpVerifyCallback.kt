package app.core.otp

import account.dto.ValidateOtpCodeResponse
import app.callbacks.ResultCallback

/** The answer of validate-otp-code: a passed code or the failure, each ending the loading. */
class OtpVerifyCallback(private val viewModel: OtpViewModel) : ResultCallback<ValidateOtpCodeResponse> {
    override fun onSuccess(data: ValidateOtpCodeResponse) {
        viewModel.loading.postValue(false)
        viewModel.verified.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.loading.postValue(false)
        viewModel.codeError.postValue(throwable)
    }
}
