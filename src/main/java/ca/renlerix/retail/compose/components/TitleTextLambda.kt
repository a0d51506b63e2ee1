/*
 * Hands a String to Material Text with default style, serving as a composable String slot.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class TitleTextLambda: @Composable (String) -> Unit {
    @Composable
    override operator fun invoke(
        textString: String
    ) {
        Text(text = textString)
    }
}
