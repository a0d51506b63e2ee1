/*
 * Binary searches over the first length elements of a sorted primitive array, plus shared empty
 * arrays. A hit returns its index; a miss returns the bitwise inverse of the insertion point,
 * which is always negative.
 */
package app.arrays

internal fun binarySearchLong(array: LongArray, length: Int, from: Long): Int {
    var lo = 0
    var hi = length - 1

    while (lo <= hi) {
        // Unsigned shift halves the sum correctly even if lo + hi overflows Int.
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]

        if (midVal < from)
            lo = mid + 1
        else if (midVal > from)
            hi = mid - 1
        else
            return mid
    }

    // Example: searching 5 in [1, 3, 7] ends with lo = 2, so this returns -3.
    return lo.inv()
}

internal fun binarySearchInt(length: Int, from: Int, array: IntArray): Int {
    var lo = 0
    var hi = length - 1

    while (lo <= hi) {
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]

        if (midVal < from)
            lo = mid + 1
        else if (midVal > from)
            hi = mid - 1
        else
            return mid
    }

    return lo.inv()
}


internal val EMPTY_LONGS = LongArray(0)

internal val EMPTY_INTS = IntArray(0)

internal val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
