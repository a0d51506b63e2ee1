/*
 * Builds the rewards screen's lazy column as three items in a fixed order: the card header, the
 * transaction list section and a trailing spacer. The same actions map feeds both content classes
 * and is cast unchecked to the callback types each expects. Every value in it must therefore be a
 * function taking an argument array, or invoking it fails at run time.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.dialog2.AlertDialogHost
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class LazyColumnContent(
    private val viewModel: CardTransactionsViewModel,
    private val actions: Map<String, Any>,
    private val onBack: (Any?) -> Unit,
    private val dialogRef: Ref.ObjectRef<AlertDialogHost?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p0: LazyListScope) {
        val lazyListScope = p0

        // Content objects are created each time this builder runs; the item lambdas only call into
        // them.
        val itemContent = LazyItemContent(viewModel = viewModel, actions = actions, onBack = onBack)
        lazyListScope.item { itemContent.Content() }

        val transactionListContent = TransactionListItemContent(
            viewModel = viewModel,
            callbacks = actions as Map<String, (Array<Any>) -> Unit>,
            // The search field's focus state the section reads and clears.
            elementRef = Ref.ObjectRef<MutableState<*>>().apply { element = mutableStateOf(false) }
        )
        lazyListScope.item { transactionListContent.Content() }

        // The spacer is a shared lambda, not a new one for each build.
        lazyListScope.item(content = RewardsComposableSingletons.lazyItemSpacer)
    }
}
