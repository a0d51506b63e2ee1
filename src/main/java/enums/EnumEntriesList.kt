/*
 * Read-only list over an enum's constant array that finds elements by their ordinal rather than by
 * scanning. Java serialization writes an EnumEntriesSerialized proxy in its place, and reading
 * this class's own stream form is refused.
 */
package enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

public class EnumEntriesList<T : Enum<T>>(
  private val entries: Array<T>,
) : AbstractList<T>(),
    EnumEntries<T>,
    Serializable {

  override val size: Int get() = entries.size

  override fun get(index: Int): T {
    if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
    return entries[index]
  }

  override fun contains(element: T): Boolean {
    return indexOf(element = element) != -1
  }

  override fun indexOf(element: T): Int {
    val ordinal = element.ordinal
    // For entries [A, B], B has ordinal 1 and entries[1] is B, so the result is 1. An ordinal past
    // the end yields null, so the result is -1.
    return if (entries.getOrNull(ordinal) == element) ordinal else -1
  }

  override fun lastIndexOf(element: T): Int = indexOf(element = element)

  private fun writeReplace(): Any = EnumEntriesSerialized<T>(entries)

  private fun readObject(input: ObjectInputStream): Unit {
    throw InvalidObjectException("Deserialization is supported via proxy only")
  }
}
