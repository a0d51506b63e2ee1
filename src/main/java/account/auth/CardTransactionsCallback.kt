package account.auth

import app.callbacks.ResultCallback
import ca.renlerix.retail.loyalty.card_transactions.ToggleRedemptionCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.Unit

@Instrumented
class CardTransactionsCallback(
    private val owner: AccountRepository,
    val callback: ToggleRedemptionCallback
) : ResultCallback<Unit> {
    /**
     * Raises the loading flag before refetching the profile. The caller is notified at once,
     * without waiting for the profile.
     */
    override fun onSuccess(data: Unit) {
        owner.loadingState.value = true
        owner.accountClient.fetchProfile(owner.accountCallback)
        callback.onSuccess(data)
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
