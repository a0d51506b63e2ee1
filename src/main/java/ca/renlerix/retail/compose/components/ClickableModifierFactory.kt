/*
 * Builds a modifier extension that makes an element clickable with no visual indication; the
 * interaction source is remembered, so it survives recomposition.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Factory for a `composed` modifier that handles clicks without an indication.
 */
fun ClickableModifierFactory(
    onClick: () -> Unit
): @Composable Modifier.() -> Modifier = {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null
    ) {
        // Each click is forwarded to the caller's callback.
        onClick.invoke()
    }
}
