package app.flyers.compose

import androidx.compose.runtime.Composable

/**
 * PlaceholderHolder
 * A simple holder for the placeHolder
 */
internal object PlaceholderHolder {
    /**
     * Held as a lambda value so it can fill a composable slot.
     */
    internal val placeholder: @Composable () -> Unit = {
        EmptyStateComposable()
    }
}
