/*
 * Exposes a placeholder slot by casting a PlaceholderContent instance to a no-argument composable
 * function type.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.runtime.Composable

object PlaceholderComposables {
    @Suppress("UNCHECKED_CAST")
    val placeholder: @Composable () -> Unit = PlaceholderContent() as @Composable () -> Unit
}
