package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import ca.renlerix.retail.compose.components.WeightedRowContent
import ca.renlerix.retail.dashboard.R
import app.ui.typography.Spacing

/**
 * Displays the loyalty card header containing card number and balance information.
 * Shows the card number masked to its last 4 digits.
 *
 * @param viewModel ViewModel providing card data and balance information
 * @param actions Map of action names to callbacks for user interactions
 */
@Composable
fun LoyaltyCardHeader(
    viewModel: TriangleDashBoardViewModel,
    actions: Map<String, Any>,
) {
    /** Column layout containing card number and balance text elements. */
    Column(
        modifier =
            Modifier
                .padding(Spacing.SMALL_16.space)
                .fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null card, or a card whose number is null, leaves the masked text empty.
        val card = viewModel.account.observeAsState().value?.loyaltyCard

        /** Last 4 digits of the card number in parentheses, or empty when there is no number. */
        val maskedNumber =
            if (card?.number != null) {
                // For "1234567890" this gives "7890", shown as "(7890)"; a number shorter than
                // four characters is shown whole, so "12" becomes "(12)".
                val lastDigits =
                    card.number?.let { number ->
                        if (number.length < 4) number else number.substring(number.length - 4)
                    } ?: ""
                "($lastDigits)"
            } else {
                ""
            }

        /** Displays the masked loyalty card number. */
        WeightedRowContent(
            horizontalAlignment = Alignment.End,
            title = maskedNumber,
            titleContent = DashboardComposables.loyaltyCardLambda,
            leading = DashboardComposables.moneyTextLambda,
        )
        // A Spacer with only padding takes twice the tiny spacing as its size, which separates the
        // number row from the balance row.
        Spacer(modifier = Modifier.padding(Spacing.TINY_8.space))

        /** Displays the balance information. */
        val balanceDescription = stringResource(R.string.triangle_dashboard_balance_points)
        WeightedRowContent(
            modifier = Modifier.fillMaxWidth(1f)
                .semantics { contentDescription = balanceDescription },
            title = viewModel.balanceText.observeAsState().value,
            verticalAlignment = Alignment.CenterVertically,
            titleContent = DashboardComposables.moneyTextTagLambda,
            trailing = { DashboardBalanceAction(actions) },
        )
    }
}
