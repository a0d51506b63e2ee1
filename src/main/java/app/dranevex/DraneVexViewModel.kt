package app.dranevex

import account.auth.AccountRepository
import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/**
 * State of the forced password reset screen: the typed passwords, whether the new one passes
 * the rules and matches its confirmation, and the result of the reset.
 */
open class DraneVexViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsTracker: AnalyticsEventBus,
    val accountRepository: AccountRepository
) : BaseViewModel(connectivityLiveData) {

    var currentPassword = ""
    var password = ""
    var confirmPassword = ""
    var passwordValid = false
    var passwordsMatch = false
    var validationError = ""

    /** True while the form may be submitted. */
    val validationState = MutableLiveData<Boolean>()

    /** True once the reset succeeded, false when it failed. */
    val resetResult = MutableLiveData<Boolean>()

    fun updateValidationState() {
        validationState.value = currentPassword.isNotEmpty() && passwordValid && passwordsMatch
    }

    fun resetPassword(regToken: String) {
        loading.value = true
        accountRepository.forceReset(regToken, ResetCallback())
    }

    inner class ResetCallback : ResetPasswordCallback {
        override fun onSuccess(obj: Unit) {
            loading.postValue(false)
            resetResult.postValue(true)
        }

        override fun onFailure(throwable: Throwable) {
            loading.postValue(false)
            resetResult.postValue(false)
        }
    }
}
