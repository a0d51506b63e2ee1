package bellarix.interac

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import typography.ButtonText

class LabelTextLambda : @Composable (String) -> Unit {
    /**
     * Shows the given text as button text in the fixed colour Color.White.
     */
    @Composable
    override fun invoke(text: String) {
        return ButtonText(
            text= text,
            color = Color.White
        )
    }
}
