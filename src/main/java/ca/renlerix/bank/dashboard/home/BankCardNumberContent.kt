/*
 * Renders a card number string as semantic caption text, tagged "bank-dashboard:bankCard-number"
 * so UI tests can find it. The string is shown exactly as passed.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents

public class BankCardNumberContent : @Composable (String) -> Unit {

    @Composable
    override fun invoke(number: String) {
        AppTextComponents.captionTextSemantic(
            modifier = Modifier.testTag("bank-dashboard:bankCard-number"),
            text = number
        )
    }
}
