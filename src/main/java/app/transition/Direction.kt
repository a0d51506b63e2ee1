/*
 * Closed set of two vertical directions, each a singleton data object.
 */
package app.transition

sealed class Direction {
    data object TopToBottom : Direction()
    data object BottomToTop : Direction()
}
