package app.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * A row-scoped composable that emits nothing, which leaves the app bar's actions area empty.
 */
internal val EmptyContentLambda: @Composable RowScope.() -> Unit = {
    // Return empty composable
}
