package app.ui.cards

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

/** The card list's header: the selected card and the list's name, as the Interac screen's header shows them. */
@Composable
fun BankCardListItem(card: BankCardInfo?, displayName: String, onAddCard: () -> Unit) {
    header(onAddCard, card, displayName)
}

/** One row of the card list: the card's masked number; a null entry shows an empty row. */
@Composable
fun BalanceItemRenderer(card: BankCardInfo?) {
    Text(card?.maskedCardNumber.orEmpty(), Modifier.testTag("bellaRix:cardList:cardRow"))
}
