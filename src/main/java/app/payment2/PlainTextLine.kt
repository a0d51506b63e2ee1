/*
 * Shows the given text as a plain semantic caption, with no test tag.
 */
package app.payment2

import androidx.compose.runtime.Composable
import app.ui.typography.AppTextComponents

@Composable
fun PlainTextLine(text: String) {
    AppTextComponents.captionTextSemantic(text = text)
}
