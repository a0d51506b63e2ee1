/*
 * Shows the caption label above the available amount, tagged "bank-dashboard:available-text" for
 * UI tests; the string is shown as passed.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents

@Composable
fun AvailableTextComposable(text: String) {
    AppTextComponents.captionTextSemantic(
        modifier = Modifier.testTag("bank-dashboard:available-text"),
        text = text
    )
}
