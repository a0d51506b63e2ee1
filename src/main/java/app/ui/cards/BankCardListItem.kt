/*
 * Builds a lambda for a lazy-list item that, when the list invokes it, renders the header for the
 * given card info, card type and click handler.
 */
package app.ui.cards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ca.renlerix.retail.bank.network.core.model.BankCardInfo

fun bankCardListItem(
    onClick: () -> Unit,
    cardInfo: BankCardInfo,
    cardType: String
): @Composable LazyItemScope.() -> Unit = {
    header(onClick, cardInfo, cardType)
}
