/*
 * Renders the given string as SemiBold semantic body text with the test tag
 * bank-dashboard:ptp-action-title, the same call that PtpActionTitleLabel makes.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

class PtpActionTitleText : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        AppTextComponents.bodyTextSemantic(text = text, modifier = Modifier.testTag("bank-dashboard:ptp-action-title"), fontWeight = FontWeight.SemiBold)
    }
}
