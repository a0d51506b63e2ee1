package ca.renlerix.retail.compose.components

import androidx.compose.runtime.Composable

/**
 * Draws the slot that matches [state]: [content] gets the data of a SuccessState; no state yet
 * counts as loading.
 */
@Composable
fun <T> StateContent(
    state: LoadState<T>?,
    loading: @Composable () -> Unit = {},
    empty: @Composable () -> Unit = {},
    error: @Composable () -> Unit = {},
    content: @Composable (T) -> Unit
) {
    when (state) {
        is LoadState.SuccessState -> content(state.data)
        LoadState.EmptyState -> empty()
        LoadState.ErrorState -> error()
        LoadState.LoadingState, null -> loading()
    }
}
