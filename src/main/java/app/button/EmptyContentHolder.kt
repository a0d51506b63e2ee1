package app.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Supplies the no-op actions slot that TitleBar uses by default, so callers may omit actions.
 */
internal object EmptyContentHolder {
    val emptyContent: @Composable RowScope.() -> Unit = EmptyContentLambda
}
