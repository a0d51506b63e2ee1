package app.button

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An app-bar icon: what it shows, what it reads out, and what a tap does.
 */
class ActionIcon(
    @JvmField val icon: ImageVector?,
    @JvmField val contentDescription: String?,
    @JvmField val action: () -> Unit,
)
