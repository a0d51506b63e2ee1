/*
 * Throws IllegalArgumentException or IllegalStateException with the given, possibly null, message;
 * only failArgument is typed Nothing.
 */
package validation2

internal fun throwIllegalArgument(message: String?) {
    throw IllegalArgumentException(message)
}

internal fun failArgument(message: String?): Nothing = throw IllegalArgumentException(message)

internal fun failState(message: String?) {
    throw IllegalStateException(message)
}
