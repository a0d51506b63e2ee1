/*
 * Wraps a card state as a plain function, and each call replaces the held card.
 */
package app.ui.cards

import androidx.compose.runtime.MutableState
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

class CardInfoSetter(private val cardState: MutableState<BankCardInfo>) : (BankCardInfo) -> Unit {
    override fun invoke(value: BankCardInfo) {
        cardState.value = value
    }
}
