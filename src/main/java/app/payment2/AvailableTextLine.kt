/*
 * Shows the given text as a semantic caption carrying a fixed test tag, so UI tests can find this
 * line.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents

@Composable
fun AvailableTextLine(text: String) {
    AppTextComponents.captionTextSemantic(
        text = text,
        modifier = Modifier.testTag("bank-dashboard:available-text")
    )
}
