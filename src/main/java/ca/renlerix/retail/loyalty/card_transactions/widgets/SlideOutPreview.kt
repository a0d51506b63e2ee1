package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable

/**
 * Card shown when no transactions match the search query.
 *
 */
@Composable
fun preview() {
    // Shows the empty-state content on a Card's default container.
    Card(
        content = EmptyStateComposables.noTransactionsLambda
    )
}
