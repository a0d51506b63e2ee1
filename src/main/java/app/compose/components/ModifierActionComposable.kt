package app.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** One side of a LabeledTextRow: the content draws the text, aligned in the modifier's space; a null text draws nothing. */
@Composable
fun ModifierActionComposable(
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    text: String?,
    content: @Composable (String) -> Unit
) {
    Column(modifier = modifier, horizontalAlignment = alignment) {
        text?.let { content(it) }
    }
}
