package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Lazy list item body that renders the rewards transactions section from the view model, the named
 * callbacks and whatever elementRef holds when it runs.
 */
class TransactionListItemContent(
    private val viewModel: CardTransactionsViewModel,
    private val callbacks: Map<String, (Array<Any>) -> Unit>,
    private val elementRef: Ref.ObjectRef<MutableState<*>>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Only recompose the section when its inputs may have changed
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            RewardTransactionsSection(
                viewModel,
                callbacks,
                elementRef.element,
                composer,
                0
            )
        } else {
            // When the composer says there is nothing to run, the group must still be closed so
            // composition stays aligned.
            composer.skipToGroupEnd()
        }
    }
}
