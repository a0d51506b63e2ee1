/*
 * Packs val1's float bits high and val2's low; the mask keeps a negative val2 from clobbering
 * val1.
 */
package app.units

internal object PackedPair {
    fun packFloats(val1: Float, val2: Float): Long {
        val val1Bits = val1.toRawBits().toLong()
        val val2Bits = val2.toRawBits().toLong()
        return (val1Bits shl 32) or (val2Bits and 0xFFFFFFFFL)
    }
}
