package app.lazy2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * Defines whether a compose function is able to provide ViewModelStoreOwner to be used for delegated viewModel
 *
 * If [currentViewModelStoreOwner] is called inside a block composable and this value is null then
 * it'll search the nearest [ViewTreeViewModelStoreOwner] going up the View hierarchy. That means that there should
 * be a View with [ViewTreeViewModelStoreOwner] tag designating the nearest [ViewModelStoreOwner] in the hierarchy of
 * parents
 *
 * Default value is null
 */
val LocalViewModelStoreOwner = staticCompositionLocalOf<ViewModelStoreOwner?> {
  // A static local recomposes the whole providing subtree when the provided owner changes, so it
  // suits an owner that is set once.
  null
}

/**
 * In most of cases viewModelStoreOwner is accessible via [LocalViewModelStoreOwner]
 * but sometimes it could be unavailable because it has not been provided, thus
 * we can fallback to [ViewTreeViewModelStoreOwner].
 *
 * Note: Returns null when the current call hierarchy contains no View with [ViewTreeViewModelStoreOwner] tag
 */
@Composable
internal fun currentViewModelStoreOwner(): ViewModelStoreOwner? =
    LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
      viewModelStoreOwner
    } ?: run {
      // Runs only when no owner was provided; yields null when no ancestor View carries a
      // ViewModelStoreOwner tag.
      LocalView.current.findViewTreeViewModelStoreOwner()
    }
