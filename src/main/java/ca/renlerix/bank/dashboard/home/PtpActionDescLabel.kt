/*
 * Draws the given string as semantic body text in default weight, tagged
 * bank-dashboard:ptp-action-desc like the description in the action card.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents

class PtpActionDescLabel : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        AppTextComponents.bodyTextSemantic(text = text, modifier = Modifier.testTag("bank-dashboard:ptp-action-desc"))
    }
}
