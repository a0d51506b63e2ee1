/*
 * These throw their exception with the given message; the Nothing return type lets callers use
 * them as expressions.
 */
package app.arrays

import java.util.NoSuchElementException

internal fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

internal fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

internal fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)
