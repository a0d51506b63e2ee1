package bellarix.interac

import androidx.compose.runtime.Composable
import app.compose.semantics.bodyBoldText
import app.ui.color.ColorToken

class WhiteTextContent : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        // The text is drawn bold in white.
        bodyBoldText(text, color = ColorToken.WHITE.color)
    }
}
