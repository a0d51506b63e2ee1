package ca.renlerix.bank.dashboard.home

import V9.CenterAlignedText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

class BadStatusTitleComposable(
) : @Composable (text: String)-> Unit{
    @Composable
    override operator fun invoke(text: String) {
        // The test tag is fixed, so every instance of this title shares it and only the text
        // varies.
        CenterAlignedText(
            modifier = Modifier.testTag("bank-dashboard:bad-status-title"),
            text = text,
            fontWeight = FontWeight.SemiBold
        )
    }
}
