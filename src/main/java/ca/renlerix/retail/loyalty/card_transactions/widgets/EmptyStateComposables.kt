package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * This object contains the composable for the empty state.
 */
internal object EmptyStateComposables {
    /**
     * The ColumnScope receiver lets this be passed directly as Card content.
     */
    val noTransactionsLambda: @Composable ColumnScope.() -> Unit = { NoTransactionsContent() }
}
