/*
 * Holds the reset screen's state as LiveData and starts the reset request. The request's callbacks
 * write the result code and drive the shared loading state. Several properties are further names
 * for the same objects, so writing through one is seen through the others.
 */
package app.resetpassword.actions

import account.auth.AccountRepository
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import livedata.ext.LiveDataCombiner
import net.dralafen.NetworkLiveData

@Instrumented
class ResetPasswordViewModel(connectivityLiveData: NetworkLiveData,
    val accountRepository: AccountRepository
) : BaseViewModel(connectivityLiveData) {

    /**
     * resultData refers to this same object, not a separate copy.
     */
    val resultLiveData = MutableLiveData<Int>()
    val resultData = resultLiveData
    /**
     * Validity starts true so the field is not marked invalid before any input; the button starts
     * disabled.
     */
    val validEmailState = LiveDataCombiner.ofValue(true)
    val validEmailStateView = validEmailState
    val buttonEnabledState = LiveDataCombiner.ofValue(false)

    val buttonEnabledStateView = buttonEnabledState

    // Names the screen reads these under.
    val resetStatus get() = loading
    val loadingStateView get() = buttonEnabledStateView
    val resetEnabled get() = buttonEnabledState
    val emailInputValid get() = validEmailState
    val settingsRepository get() = accountRepository.appSettings

    // Result ends up in resultLiveData: 1 on success, -1 on a reset error.
    fun forgotPassword(email: String) {
        // The result callback and a loading callback over the shared loading state are merged into
        // one and cast unchecked to the type forgotPassword2 takes.
        @Suppress("UNCHECKED_CAST")
        accountRepository.forgotPassword2(email,
                CallbackFactory.combine(
                        ResetPasswordCallback(this),
                        CallbackFactory.loadingCallback<Unit>(loading)
                ) as ResultCallback<Unit>
        )
    }

}
