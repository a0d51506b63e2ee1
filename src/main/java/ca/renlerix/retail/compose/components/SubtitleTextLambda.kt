/*
 * Renders a String with Material Text's default style, as a composable String slot.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class SubtitleTextLambda: @Composable (String) -> Unit {
    @Composable
    override operator fun invoke(
        textString: String
    ) {
        Text(text = textString)
    }
}
