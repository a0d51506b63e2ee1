/*
 * Renders the given available label as semantic body text with a test tag; the text is shown
 * exactly as passed in.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents

@Composable
fun AvailableTextContent(labelAvailable: String) {
    AppTextComponents.bodyTextSemantic(
        text = labelAvailable,
        modifier = Modifier.testTag("bank-dashboard:available-text")
    )
}
