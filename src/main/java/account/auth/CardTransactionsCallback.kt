/*
 * Completes a redemption toggle: on success it sets the repository's loading flag and starts a
 * profile fetch with the repository's account callback, then reports success; failures pass
 * straight to the caller.
 */
package account.auth

import app.callbacks.ResultCallback
import ca.renlerix.retail.loyalty.card_transactions.ToggleRedemptionCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.Unit
import responses.EmptyResponse

@Instrumented
class CardTransactionsCallback(
    private val owner: AccountRepository,
    val callback: ToggleRedemptionCallback
) : ResultCallback<EmptyResponse> {
    override fun onSuccess(data: EmptyResponse) {
        owner.loadingState.value = true
        owner.accountNetworkClient.fetchProfile(owner.accountCallback)
        // The caller's success does not wait on the profile fetch's outcome.
        callback.onSuccess(Unit)
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
