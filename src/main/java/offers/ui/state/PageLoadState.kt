/*
 * Page load outcomes: Error carries the exception, Success carries the loaded SwapInProgressState,
 * and the other two carry nothing.
 */
package offers.ui.state

sealed class PageLoadState {
    data object InitialLoading : PageLoadState()
    data object Empty : PageLoadState()
    data class Error(val exception: Exception) : PageLoadState()
    data class Success(val swapInProgressState: SwapInProgressState) : PageLoadState()
}
