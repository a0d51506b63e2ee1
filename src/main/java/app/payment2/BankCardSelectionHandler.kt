/*
 * Invoking it with a card stores that card in the shared state and recomposes any readers of that
 * state.
 */
package app.payment2

import androidx.compose.runtime.MutableState
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

class BankCardSelectionHandler(private val activeCardState: MutableState<BankCardInfo?>) :
    (BankCardInfo) -> Unit {
    override fun invoke(cardDisplayName: BankCardInfo) {
        activeCardState.value = cardDisplayName
    }
}
