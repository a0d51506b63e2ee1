/*
 * Draws a tappable column from a BankPaymentInfo: a label and an amount for the current balance,
 * then the same for available credit. Each amount goes through formatCurrency before display, and
 * the caller's modifier is extended, not replaced.
 */
package accountsummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import ca.renlerix.bank.dashboard.R
import ca.renlerix.bank.dashboard.home.AvailableAmountText
import ca.renlerix.bank.dashboard.home.AvailableTextComposable
import ca.renlerix.bank.dashboard.home.BalanceAmountText
import ca.renlerix.bank.dashboard.home.BalanceTextComposable
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.compose.components.formatCurrency

/** The default card's current balance and available credit; a tap calls [onClick]. */
@Composable
fun AccountSummary(summary: BankPaymentInfo, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Modifier order matters: padding comes before clickableNoRipple, so the tap area lies inside
    // the horizontal padding. The test tag lets UI tests find the whole summary.
    Column(
        modifier
            .padding(horizontal = Spacing.SMALL_16.space)
            .clickableNoRipple(onClick)
            .testTag("bank-dashboard:accountSummary")
    ) {
        // The order of these four calls is the on-screen order from top to bottom.
        BalanceTextComposable(stringResource(R.string.current_balance))
        BalanceAmountText(formatCurrency(summary.currentBalanceAmt))
        AvailableTextComposable(stringResource(R.string.available_credit))
        AvailableAmountText(formatCurrency(summary.availableCreditAmt))
    }
}
