/*
 * Prints a Long packing two ints, high half first: halves 10 and 20 give "10 x 20".
 */
package app.units

@JvmInline
value class IntSize internal constructor(@PublishedApi internal val packedValue: Long) {

    override fun toString(): String {
        return "${(packedValue shr 32).toInt()} x ${(packedValue and 0xFFFFFFFFL).toInt()}"
    }
}
