/*
 * Holds a pixel velocity as two float bit patterns in one Long, x in the high 32 bits and y in the
 * low. The companion helpers unpack operands with xOf and yOf, work on each component separately,
 * and repack the result through PackedPair.packFloats, so add, subtract and scale never touch the
 * raw Long arithmetically.
 */
package app.units

@JvmInline
value class PixelVelocity internal constructor(@PublishedApi internal val packedValue: Long) {

    override fun toString(): String {
        return formatVelocity(packedValue)
    }

    companion object {
        // Bit 1 of flags takes x from packed, bit 2 takes y from packed.
        fun packWithFlags(
            flags: Int,
            x: Float,
            y: Float,
            packed: Long
        ): Long {
            // For example flags 1 copies x from packed but keeps the given y, and flags 3 ignores
            // both x and y.
            val xValue = if ((flags and 1) != 0) xOf(packed) else x
            val yValue = if ((flags and 2) != 0) yOf(packed) else y
            val xBits = xValue.toRawBits().toLong()
            val yBits = yValue.toRawBits().toLong()
            // The mask stops a negative y, whose raw bits sign-extend in toLong, from overwriting
            // x.
            return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
        }

        fun xOf(packedValue: Long): Float {
            return Float.fromBits((packedValue shr 32).toInt())
        }

        fun yOf(packedValue: Long): Float {
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

        fun subtract(a: Long, b: Long): Long {
            val aX = xOf(a)
            val bX = xOf(b)
            val aY = yOf(a)
            val bY = yOf(b)
            return PackedPair.packFloats(aX - bX, aY - bY)
        }

        fun add(a: Long, b: Long): Long {
            val aX = xOf(a)
            val bX = xOf(b)
            val aY = yOf(a)
            val bY = yOf(b)
            return PackedPair.packFloats(aX + bX, aY + bY)
        }

        fun scale(s: Float, a: Long): Long {
            val aX = xOf(a)
            val aY = yOf(a)
            return PackedPair.packFloats(aX * s, aY * s)
        }

        fun formatVelocity(packedValue: Long): String {
            return "(${xOf(packedValue)}, ${yOf(packedValue)}) px/sec"
        }
    }
}
