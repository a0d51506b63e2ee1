/*
 * Array of atomic slots that reads out-of-range indices as null and, on an out-of-range write,
 * copies into a larger AtomicReferenceArray and swaps the volatile reference.
 */
package coroutines

import java.util.concurrent.atomic.AtomicReferenceArray

class GrowableAtomicArray<T : Any>(size: Int) {
  @Volatile
  private var array = AtomicReferenceArray<T>(size)

  val size: Int get() = array.length()

  operator fun get(index: Int): T? {
      val current = array
      return if (index < current.length()) current[index] else null
   }

  operator fun set(index: Int, value: T) {
      val current = array
      val len = current.length()
      if (index < len) {
         current[index] = value
      } else {
         // Grows to the larger of index + 1 and twice the current length
         val newSize = if (index + 1 < 2 * len) 2 * len else index + 1
         // E.g. length 4 and index 9 give size 10; length 0 and index 0 give size 1.
         val newArray = AtomicReferenceArray<T>(newSize)
         repeat(len) { i -> newArray[i] = current[i]  }
         newArray[index] = value
         array = newArray
      }
   }
}
