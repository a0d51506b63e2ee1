/*
 * Array helpers that copy rather than mutate: each returns a new array with two slots inserted at
 * offset, or one or two removed there, so offset must lie within the array's bounds.
 */
package app.arrays2

internal object ArrayUtils {
  fun insertPair(first: Any?, second: Any?, a: Array<Any?>, offset: Int): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(a.size + 2)
    a.copyInto(newArray, 0, 0, offset)
    newArray[offset] = first
    newArray[offset + 1] = second
    a.copyInto(newArray, offset + 2, offset, a.size)
    return newArray
  }

  fun removePair(offset: Int, a: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(a.size - 2)
    a.copyInto(newArray, 0, 0, offset)
    a.copyInto(newArray, offset, offset + 2, a.size)
    return newArray
  }

  fun removeAt(offset: Int, a: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(a.size - 1)
    a.copyInto(newArray, 0, 0, offset)
    a.copyInto(newArray, offset, offset + 1, a.size)
    return newArray
  }

  /**
   * Keeps the 5 bits starting at index, for example value 0b1100000 with index 5 gives 3.
   */
  fun extractBits(value: Int, index: Int): Int {
    return 0b1_1111 and (value shr index)
  }
}
