/*
 * Drives resending the reset-password code. resendCode either reports the limit or asks the
 * repository to send. It wires in an inner callback, which posts the caller's label flag to
 * resendResult on success and raises errorEvent on failure. It also adds a loading callback from
 * the factory. The count lives only in this instance.
 */
package app.resetpassword.ui

import account.auth.AccountRepository
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import livedata.ext.SingleLiveEvent
import logging.AppLogger
import net.dralafen.NetworkLiveData

@Instrumented
class ResetPasswordViewModel(
    connectivityLiveData: NetworkLiveData,
    coreAccountRepository: AccountRepository
) : BaseViewModel(connectivityLiveData) {
    val accountRepository: AccountRepository

    val resendResult: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * This is the same object as resendResult, not a copy, so both names see the same events.
     */
    val resendResultLive: SingleLiveEvent<Boolean> = resendResult
    val resendLimitReached: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val resendLimitReachedLive: SingleLiveEvent<Boolean> = resendLimitReached
    /** Raised when a resend request fails. */
    val errorEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Counts requests started, beginning at zero for each view model instance.
     */
    var resendCount = 0

    init {
        accountRepository = coreAccountRepository
    }

    fun resendCode(email: String, showLabel: Boolean) {
        // No further resend requests after the third one
        if (resendCount == 3) {
            // Calls one to three go through. The fourth and every later call only posts true here,
            // because the count stops at 3.
            resendLimitReached.value = true
        } else {
            val onError = CallbackFactory.loadingCallback<Any>(loading)
            val onSuccess = ResendCallback(
                ResendResultCallback(
                    this,
                    showLabel
                )
            )

            // The combined callback is cast to match the repository's parameter; the generic type
            // is not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            accountRepository.forgotPassword2(
                email,
                CallbackFactory.combine(onSuccess, onError) as ResultCallback<Unit>
            )
            // The count rises once the request starts, so a failed or pending resend still counts
            // toward the limit.
            resendCount++
        }
    }

    @Instrumented
    inner class ResendCallback constructor(val listener: ResendResultCallback) :
        ResultCallback<Any> {
        override fun onSuccess(o: Any) {
            // This throws if the repository delivers anything other than Unit.
            o as Unit
            val logger = AppLogger
            logger.tag("Registration")
            logger.d("resend success")
            listener.invoke(Unit)
        }

        override fun onFailure(throwable: Throwable) {
            errorEvent.value = true
            val logger = AppLogger
            logger.tag("Registration")
            logger.d("resend failure : %s", throwable.message)
        }
    }
}
