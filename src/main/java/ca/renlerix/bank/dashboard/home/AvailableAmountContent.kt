/*
 * Shows the caller's already formatted available amount as a semibold headline1 text, tagged so UI
 * tests can find it.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

@Composable
fun AvailableAmountContent(availableAmount: String) {
    AppTextComponents.headline1TextSemantic(
        text = availableAmount,
        modifier = Modifier.testTag("bank-dashboard:available-amount"),
        fontWeight = FontWeight.SemiBold
    )
}
