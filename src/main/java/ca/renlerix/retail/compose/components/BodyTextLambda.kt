/*
 * Draws a String through Material Text with default style, usable as a composable String slot.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class BodyTextLambda: @Composable (String) -> Unit {
    @Composable
    override operator fun invoke(
        textString: String
    ) {
        Text(text = textString)
    }
}
