/*
 * Renders the passed string as a centred, semi-bold headline with a fixed test tag, packaged as a
 * composable function object that callers invoke with the title text.
 */
package ca.renlerix.bank.dashboard.home

import app.ui.typography.AppTextComponents
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

class BadStatusTitleComposable(
) : @Composable (String)-> Unit{
    @Composable
    override operator fun invoke(text: String) {
        AppTextComponents.headlineTextSemantic(
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("bank-dashboard:bad-status-title"),
            text = text,
            fontWeight = FontWeight.SemiBold
        )
    }
}
