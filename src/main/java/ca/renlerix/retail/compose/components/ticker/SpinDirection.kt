/*
 * Closed set of directions a digit wheel may spin in.
 */
package ca.renlerix.retail.compose.components.ticker

sealed class SpinDirection {
    data object BottomToTop : SpinDirection()
    data object TopToBottom : SpinDirection()
}
