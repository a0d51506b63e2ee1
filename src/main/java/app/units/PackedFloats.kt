/*
 * Repacks pairs of 32-bit halves of a Long, top high and bottom low, between int and float
 * readings.
 */
package app.units

internal object PackedFloats {
    /**
     * bottom is masked because toLong sign-extends, so bottom -1 would otherwise set every top
     * bit.
     */
    fun packInts(top: Int, bottom: Int): Long =
        (bottom.toLong() and 0xffffffffL) or (top.toLong() shl 32)

    fun roundBoth(packedValue: Long): Long {
        // Math.round rounds half up, so 2.5f becomes 3 and -2.5f becomes -2; NaN becomes 0.
        val topFloat = Float.fromBits((packedValue shr 32).toInt())
        val bottomFloat = Float.fromBits((packedValue and 0xffffffffL).toInt())
        return packInts(
            top = Math.round(topFloat),
            bottom = Math.round(bottomFloat)
        )
    }

    // Converts both packed ints to floats and packs the floats' raw bits.
    fun rawBitsOf(packedValue: Long): Long {
        val topFloat = (packedValue shr 32).toInt().toFloat()
        val bottomFloat = (packedValue and 0xffffffffL).toInt().toFloat()
        val topFloatBits = topFloat.toRawBits().toLong()
        val bottomFloatBits = bottomFloat.toRawBits().toLong()
        return (bottomFloatBits and 0xffffffffL) or (topFloatBits shl 32)
    }
}
