/*
 * Closed set of four singleton screen states, so when-expressions can cover each one.
 */
package app.ui.state

sealed class ViewState {
    data object Loading : ViewState()
    data object Reset : ViewState()
    data object Unauthorized : ViewState()
    data object InputError : ViewState()
}
