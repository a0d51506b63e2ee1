/*
 * Shows the caller's already formatted balance amount as a semibold headline1 text, tagged so UI
 * tests can find it.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

@Composable
fun BalanceAmountContent(balanceAmount: String) {
    AppTextComponents.headline1TextSemantic(
        text = balanceAmount,
        modifier = Modifier.testTag("bank-dashboard:balance-amount"),
        fontWeight = FontWeight.SemiBold
    )
}
