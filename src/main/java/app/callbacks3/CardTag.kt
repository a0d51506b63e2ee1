/*
 * Declares a contract for objects that expose a single integer text value.
 */
package app.callbacks3

interface CardTag {
    val text: Int
}
