/*
 * Passes the rewards page padding, view model and actions to RewardsScreenContent, and routes the
 * bounds it reports to a StateUpdateCallback built on state.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Main content for
 * Rewards page.
 */
@Suppress("UNCHECKED_CAST")
class RewardsContent(
    @JvmField val viewModel: CardTransactionsViewModel,
    @JvmField val actions: Map<String, Any>,
    @JvmField val state: MutableState<*>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        run {
            // remember has no keys, so the first callback, and the state it holds, is kept for as
            // long as this call stays in the composition.
            val listener = remember { StateUpdateCallback(state) }

            RewardsScreenContent(
                paddingValues,
                viewModel,
                actions as Map<String, (Array<out Any?>) -> Unit>,
                { bounds -> listener(bounds) }
            )
        }
    }
}
