/*
 * Shows the balance caption label, tagged "bank-dashboard:balanceText" for UI tests, which must
 * match this exact spelling of the tag.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents

@Composable
fun BalanceTextComposable(text: String) {
    AppTextComponents.captionTextSemantic(
        modifier = Modifier.testTag("bank-dashboard:balanceText"),
        text = text
    )
}
