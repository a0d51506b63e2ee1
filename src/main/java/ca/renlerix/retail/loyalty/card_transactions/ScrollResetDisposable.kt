package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.DisposableEffectResult

/**
 * Leaving the composition clears the "back to top" state, as ScrollResetCallback does on a click.
 */
class ScrollResetDisposable(private val viewModel: CardTransactionsViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.showRewards.postValue(false)
    }
}
