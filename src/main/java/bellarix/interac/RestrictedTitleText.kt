/*
 * Draws text supplied by the caller, with a test tag so UI tests can find the restricted title;
 * since the caller passes the string, the class holds no state and can be reused.
 */
package bellarix.interac

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

class RestrictedTitleText : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        // The restricted-account title, semi-bold body text.
        AppTextComponents.bodyTextSemantic(
            text,
            Modifier.testTag("bellaRix:interacScreen:restrictedTitle"),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
