/*
 * Shows the available amount as a semibold headline1 text, tagged
 * "bank-dashboard:available-amount" so UI tests can find it; the string is shown unformatted.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

@Composable
fun AvailableAmountText(text: String) {
    AppTextComponents.headline1TextSemantic(
        modifier = Modifier.testTag("bank-dashboard:available-amount"),
        fontWeight = FontWeight.SemiBold,
        text = text
    )
}
