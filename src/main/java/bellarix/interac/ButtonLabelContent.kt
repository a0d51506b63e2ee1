/*
 * Renders a button label as white button text, given the label string to display.
 */
package bellarix.interac

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.semantics.buttonText

@Composable
internal fun ButtonLabelContent(label: String) {
    buttonText(
        text = label,
        color = Color.White
    )
}
