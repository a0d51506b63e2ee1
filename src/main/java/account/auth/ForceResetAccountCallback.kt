/*
 * The second step of AccountRepository.forceReset. Once Gigya returns the account found by
 * regToken, it asks the account API to invalidate that account's password by UID, and the answer
 * reaches the reset callback through ForceResetCallback. A Gigya error becomes an
 * AccountInfoException carrying its status and error codes.
 */
package account.auth

import app.dranevex.ResetPasswordCallback
import app.callbacks.NetworkCallback
import app.gigya.Account2
import app.gigya.AccountInfoException
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import java.util.Collections
import logging.AppLogger

class ForceResetAccountCallback(
    private val repository: AccountRepository,
    private val callback: ResetPasswordCallback
) : GigyaCallback<Account2>() {
    override fun onSuccess(obj: Account2) {
        val cb = NetworkCallback(AccountRepository.ForceResetCallback(callback))
        repository.accountNetworkClient.invalidatePassword(
            Collections.singletonMap("UID", obj.getUID()!!), cb
        )
    }

    override fun onError(gigyaError: GigyaError) {
        AppLogger.d("ForceReset: gigya error : %s. ", gigyaError.toString())
        callback.onFailure(AccountInfoException(gigyaError.statusCode, gigyaError.errorCode))
    }
}
