/*
 * Function object that, when called in composition, draws the given string as semantic caption
 * text carrying the test tag bank-dashboard:balanceText.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents

class BalanceText : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        AppTextComponents.captionTextSemantic(text = text, modifier = Modifier.testTag("bank-dashboard:balanceText"))
    }
}
