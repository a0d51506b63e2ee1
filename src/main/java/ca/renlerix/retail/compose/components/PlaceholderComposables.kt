package ca.renlerix.retail.compose.components

import androidx.compose.runtime.Composable

object PlaceholderComposables {
    /**
     * One PlaceholderContent instance, created on first access and shared by all callers.
     */
    val placeholder: @Composable () -> Unit = PlaceholderContent()
}
