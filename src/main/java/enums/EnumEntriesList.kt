package enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

public class EnumEntriesList<T : Enum<T>>(
  private val entries: Array<T>,
) : d_2<T>(),
    EnumEntries<T>,
    Serializable {

  override val size: Int get() = entries.size

  override fun get(index: Int): T {
    d_2.a_2.b(index, entries.size)
    return entries[index]
  }

  override fun contains(element: T): Boolean {
    return indexOf(element = element) != -1
  }

  /**
   * The ordinal serves as the index, so lookup takes constant time; a constant whose ordinal slot
   * holds something else gives -1.
   */
  override fun indexOf(element: T): Int {
    val ordinal = element.ordinal
    return if (entries.getOrNull(ordinal) == element) ordinal else -1
  }

  /**
   * A constant appears at most once, so the last index is the first.
   */
  override fun lastIndexOf(element: T): Int = indexOf(element = element)

  /**
   * Serialization writes a proxy, and direct reads are rejected below.
   */
  private fun writeReplace(): Any = EnumEntriesSerialized<T>(entries)

  private fun readObject(input: ObjectInputStream): Unit {
    throw InvalidObjectException("Deserialization is supported via proxy only")
  }
}
