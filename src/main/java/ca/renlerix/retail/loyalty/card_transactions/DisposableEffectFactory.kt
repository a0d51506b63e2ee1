/*
 * Supplies a DisposableEffect body: each time the effect enters composition it creates a new
 * ScrollResetDisposable for the view model, and Compose calls its dispose when the effect leaves.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectFactory(private val viewModel: CardTransactionsViewModel) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p0: DisposableEffectScope): DisposableEffectResult {
        return ScrollResetDisposable(viewModel)
    }
}
