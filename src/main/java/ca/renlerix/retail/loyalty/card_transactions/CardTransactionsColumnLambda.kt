/*
 * Lays out the card transactions column. SpotlightOverlay always draws first, with the view model,
 * the three LiveData states, the callback map and onAction. EmptyPlaceholder is added below it
 * only in one tab and variant case.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.LiveData
import ca.renlerix.retail.common.domain.model.Account

@Suppress("LocalVariableName", "FunctionName")
class CardTransactionsColumnLambda(
    private val viewModel: CardTransactionsViewModel,
    private val transactionsState: LiveData<String>,
    private val pointsState: LiveData<String>,
    private val errorState: LiveData<Account>,
    private val callbacks: Map<String, (Array<out Any?>) -> Unit>,
    private val onAction: (bounds: Rect) -> Unit,
    private val tab: String,
    private val variant: String
) {

    @Composable
    operator fun invoke() =  Column(modifier = Modifier) {
         SpotlightOverlay(viewModel, transactionsState, pointsState, errorState , callbacks, onAction)

        // Both checks ignore case, so tab "a" with variant "2" also shows the placeholder. Any
        // other pair, such as "A" with "1", shows the overlay alone.
        if(tab.equals("A", ignoreCase = true) && variant.equals("2", ignoreCase = true)) {
            EmptyPlaceholder(callbacks)
        }
    }

}
