/*
 * Builds a lazy list body with one header item first, showing the given card, display name and
 * add-card action. After it comes one BalanceItemRenderer row per entry of cards, null entries
 * included.
 */
package app.ui.cards

import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class CardListContent(
    private val cards: List<BankCardInfo?>,
    private val onAddCard: () -> Unit,
    private val card: BankCardInfo?,
    private val displayName: String
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            BankCardListItem(
                card = card,
                displayName = displayName,
                onAddCard = onAddCard
            )
        }

        scope.items(items = cards) { cardItem ->
            BalanceItemRenderer(cardItem)
        }
    }
}
