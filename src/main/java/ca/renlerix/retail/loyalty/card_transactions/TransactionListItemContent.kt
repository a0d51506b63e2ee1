/*
 * A composable wrapper that shows RewardTransactionsSection for the view model. It casts the
 * callback map to the parameter type the section expects and the referenced state to a
 * MutableState<Boolean>.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class TransactionListItemContent(
    private val viewModel: CardTransactionsViewModel,
    private val callbacks: Map<String, (Array<Any>) -> Unit>,
    private val elementRef: Ref.ObjectRef<MutableState<*>>
) {
    @Composable
    fun Content() {
        run {
            // The generic casts are unchecked, so elementRef.element must already hold a
            // MutableState when Content runs.
            RewardTransactionsSection(
                viewModel,
                callbacks as Map<String, (Array<out Any?>) -> Unit>,
                elementRef.element as MutableState<Boolean>
            )
        }
    }
}
