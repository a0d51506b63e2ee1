package app.core.otp

import app.callbacks.CallbackFactory
import app.connectivity.BaseViewModel
import app.di2.OtpAuthCallback
import app.di2.OtpDependencies
import livedata.ext.SingleLiveEvent
import net.dralafen.NetworkLiveData

/**
 * Checks a one-time code: the sign-in service's token first (OtpAuthCallback), then the code against the vToken
 * that the API asked it for. [verified] tells of a code that passed, [codeError] of one that was refused.
 */
class OtpViewModel(
    connectivityLiveData: NetworkLiveData,
    val dependencies: OtpDependencies
) : BaseViewModel(connectivityLiveData) {

    val verified = SingleLiveEvent<Boolean>()
    val codeError = SingleLiveEvent<Throwable>()

    fun verifyCode(vToken: String, code: String) {
        loading.value = true
        dependencies.gigyaClient.refreshJwt(
            OtpAuthCallback(dependencies, vToken, code, OtpVerifyCallback(this))
        )
    }
}
