/*
 * Holds the ticker text; prefix and suffix are always empty.
 */
package ca.renlerix.retail.compose.components.ticker

class TickerNumber(number: String) {

    val prefix = ""
    val number = number
    val suffix = ""
}
