package bellarix.interac

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.semantics.ButtonText

class LabelTextLambda : @Composable (String) -> Unit {
    /**
     * Shows the given text as button text in the fixed colour Color.White.
     */
    override fun invoke(text: String) {
        return ButtonText(
            text= text,
            color = Color.White
        )
    }
}
