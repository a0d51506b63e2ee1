/*
 * Serialization proxy that stores only the array's enum class. On reading, it rebuilds the list
 * from that class's constants.
 */
package enums

import java.io.Serializable

public class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
  private val enumClass: Class<E> = entries.javaClass.componentType as Class<E>

  private fun readResolve(): Any = enumEntries(enumClass.enumConstants)

  private companion object {
    private const val serialVersionUID: Long = 0L
  }
}
