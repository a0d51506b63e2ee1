/*
 * Walks a SparseArray's keys in index order, reading the array's size on each hasNext call.
 */
package app.pool

import android.util.SparseArray

class SparseArrayKeyIterator(val array: SparseArray<Any>) : IntIterator() {
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size()
    }

    override fun nextInt(): Int {
        return array.keyAt(index++)
    }
}
