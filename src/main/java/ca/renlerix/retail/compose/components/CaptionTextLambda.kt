/*
 * Shows a String in a Material Text with default style, filling a composable String slot.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class CaptionTextLambda: @Composable (String) -> Unit {
    @Composable
    override operator fun invoke(
        textString: String
    ) {
        Text(text = textString)
    }
}
