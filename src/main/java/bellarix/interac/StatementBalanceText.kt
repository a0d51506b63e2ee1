/*
 * Draws a label string supplied by the caller, tagged for UI tests; InteracReviewScreenContent
 * puts it at the start of its balance row and gives it a string resource.
 */
package bellarix.interac

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents

class StatementBalanceText : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        // The statement balance label, in caption type.
        AppTextComponents.captionTextSemantic(
            text,
            Modifier.testTag("bellaRix:interacScreen:statementBalanceText"),
        )
    }
}
