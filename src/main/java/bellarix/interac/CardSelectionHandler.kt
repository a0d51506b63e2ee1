/*
 * Records the card the user picked in the selected-card state and hides the picker by setting its
 * visibility flag to false.
 */
package bellarix.interac

import androidx.compose.runtime.MutableState
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

class CardSelectionHandler(
    val cardState: MutableState<BankCardInfo?>,
    val visibleState: MutableState<Boolean>
) : (BankCardInfo) -> Unit {
    override fun invoke(card: BankCardInfo) {
        cardState.value = card
        visibleState.value = false
    }
}
