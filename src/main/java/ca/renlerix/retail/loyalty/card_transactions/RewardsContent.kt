package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Main content for
 * Rewards page.
 */
@Suppress("UNCHECKED_CAST")
class RewardsContent(
    @JvmField val viewModel: CardTransactionsViewModel,
    @JvmField val actions: Map<String, Any>,
    @JvmField val state: MutableState<*>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var validated = changed
        if ((changed and 6) == 0) {
            validated = validated or if (composer.N(paddingValues)) 4 else 2
        }

        if (composer.p(validated and 1, (validated and 0x13) != 18)) {
            var listener = composer.x()
            // Created only when nothing is stored yet. It is not keyed on state, so the first
            // StateUpdateCallback is reused on later passes.
            if (listener == Composer.Empty) {
                listener = StateUpdateCallback(state)
                composer.q(listener)
            }

            // (validated and 0xe) or 0xc00 keeps bits 1 to 3 and sets bits 10 and 11. For example,
            // validated 0x14 gives 0xc04.
            Rewards(
                paddingValues,
                viewModel,
                actions,
                listener as (Any?) -> Unit,
                composer,
                (validated and 0xe) or 0xc00
            )
        } else {
            composer.G()
        }
    }
}
