/*
 * Lets any modifier chain take a click handler with bounded ripple feedback.
 */
package app.transactions.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Clickable with a bounded ripple and its own remembered interaction source.
fun Modifier.pressable(onClick: () -> Unit): Modifier = composed {
    // composed gives each element its own remembered source, so ripple state lasts across
    // recomposition and is not shared between elements.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(bounded = true)

    // The wrapper lambda is remembered per onClick, so it is rebuilt only when a different onClick
    // is passed.
    clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = remember(onClick) { { onClick() } }
    )
}
