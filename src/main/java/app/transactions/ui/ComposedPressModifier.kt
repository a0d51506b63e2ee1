/*
 * Makes an element respond to taps by calling onClick, with no visual press feedback drawn.
 */
package app.transactions.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Clickable without any indication, with its own remembered interaction source.
fun Modifier.clickableWithoutIndication(
    onClick: () -> Unit,
): Modifier = composed {
    // Remembered inside composed, so each modified element keeps its own source across
    // recompositions.
    val interaction = remember { MutableInteractionSource() }
    clickable(interactionSource = interaction, indication = null) { onClick() }
}
