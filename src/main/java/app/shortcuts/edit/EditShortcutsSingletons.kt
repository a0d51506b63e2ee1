package app.shortcuts.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Content that the edit-shortcuts lists share. */
internal object EditShortcutsSingletons {
    /** The limit-reached banner above a full list of current shortcuts. */
    val leadingItem: @Composable LazyItemScope.() -> Unit = { InfoBanner() }
}
