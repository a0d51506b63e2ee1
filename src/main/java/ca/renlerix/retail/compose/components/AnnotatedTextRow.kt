/*
 * Puts the styled text alone in a Row, so the caller's modifier applies to that row.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** One row of styled text. */
@Composable
fun AnnotatedTextRow(modifier: Modifier, text: AnnotatedString) {
    Row(modifier) { Text(text) }
}
