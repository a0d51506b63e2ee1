/*
 * Turns the result of the account lookup that TmxRbaSignInCallback makes, when a sign-in answer
 * has a regToken and error code 206006, into a failure for the sign-in delegate. Success and Gigya
 * error both end in a RegistrationRequiredError that carries the status and error codes of what
 * came back and the regToken of the first response.
 */
package account.auth

import account.dto.SignInTmxRbaResponse
import app.callbacks.CallbackFactory
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse
import app.gigya.Account2
import app.gigya.RegistrationRequiredError
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import logging.AppLogger

class AccountInfoCallback(private val delegate: CallbackFactory.CompositeCallback<SignInResponse?>, private val response: SignInTmxRbaResponse) : GigyaCallback<Account2>() {
    /**
     * A found account is still reported as a failure, with the account's own status and error
     * codes.
     */
    override fun onSuccess(obj: Account2) {
        AppLogger.d("getAccountInfo: gigya error : %s. ", obj.errorCode)
        delegate.onFailure(
            RegistrationRequiredError(
                obj.statusCode, obj.errorCode,
                response.regToken
            )
        )
    }

    override fun onError(gigyaError: GigyaError) {
       AppLogger.d("getAccountInfo: gigya error : %s. ", gigyaError.toString())
        delegate.onFailure(
            RegistrationRequiredError(
                gigyaError.statusCode, gigyaError.errorCode,
                response.regToken
            )
        )
    }
}
