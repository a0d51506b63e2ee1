/*
 * Draws an AnnotatedString through Material Text with default style, so an instance can fill any
 * composable AnnotatedString slot.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class AnnotatedTextLambda: @Composable (AnnotatedString) -> Unit {
    @Composable
    override operator fun invoke(
        textString: AnnotatedString
    ) {
        Text(text = textString)
    }
}
