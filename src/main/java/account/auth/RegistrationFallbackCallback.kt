/*
 * Handles the outcome of register2 in simplified registration. A success is only logged, and the
 * composite callback is not called from here. A RegistrationException with code 206006 triggers
 * getAccount2 with the failure's identifiers. GigyaAccountCallback then turns that lookup into a
 * pair of registration token and error code for the caller. Every other failure is forwarded
 * unchanged.
 */
package account.auth

import account.dto.RegisterResponse
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.gigya.Account2
import app.gigya.RegistrationException
import logging.AppLogger
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.Pair as Pair2

@Instrumented
internal class RegistrationFallbackCallback(
    private val owner: AccountRepository,
    private val callback: CallbackFactory.CompositeCallback<Pair2<String, Int>>
) :
    ResultCallback<RegisterResponse> {
    override fun onSuccess(data: RegisterResponse) {
        AppLogger.tag("Registration")
        AppLogger.d("Simplified registration in Success")
    }

    /**
     * On error 206006, looks up the account info using the registration token of the failure.
     */
    override fun onFailure(throwable: Throwable) {
        AppLogger.tag("Registration")
        AppLogger.d("Simplified registration in failure")
        if (throwable is RegistrationException) {
            when (throwable.errorCode) {
                206006 -> {
                    // The regToken and UID keys carry the failed registration's identifiers into
                    // the account lookup.
                    val params = java.util.HashMap<String?, Any?>()
                    params["regToken"] = throwable.registrationToken.toString()
                    params["UID"] = throwable.uID.toString()
                    owner.gigyaClient.getAccount2(
                        params,
                        GigyaAccountCallback(
                            callback,
                            throwable
                        )
                    )
                }
                else -> callback.onFailure(throwable)
            }
        } else {
            callback.onFailure(throwable)
        }
    }

    /**
     * Keeps the original throwable, so either lookup outcome can report its registration token or
     * fail with it.
     */
    @Instrumented
    class GigyaAccountCallback(
        private val callback: CallbackFactory.CompositeCallback<Pair2<String, Int>>,
        private val throwable: Throwable
    ) :
        GigyaCallback<Account2>() {
        override fun onSuccess(obj: Account2) {

            /**
             * Reports the registration token together with the error code of the account info response.
             */
            AppLogger.d("getAccountInfo: gigya success : %s. ", obj.errorCode)

            // The cast relies on the constructor receiving a RegistrationException, as onFailure
            // above passes. Any other throwable would throw ClassCastException here.
            val exception: RegistrationException?
            exception = throwable as RegistrationException
            // The pair's second value is the account response's own error code, not 206006.
            callback.onSuccess(
                Pair2(
                    exception.registrationToken.toString(),
                    obj.errorCode
                )
            )
        }

        override fun onError(error: GigyaError) {
            /**
             * Error 403007 still yields the registration token; any other error fails with the original throwable.
             */
            AppLogger.d("getAccountInfo: gigya error : %s. ", error.toString())

            val exception: RegistrationException?
            if (error.errorCode == 403007) {
                exception = throwable as RegistrationException
                callback.onSuccess(
                    Pair2(
                        exception.registrationToken.toString(),
                        error.errorCode
                    )
                )
            } else {
                // Reports the original registration failure, not the lookup error.
                callback.onFailure(throwable)
            }
        }
    }
}
