/*
 * Names three text unit kinds, each a small index shifted into the upper 32 bits: 4294967296 is 1
 * shl 32 and 8589934592 is 2 shl 32; any other value prints Invalid.
 */
package app.units

@JvmInline
value class TextUnitType internal constructor(@PublishedApi internal val packedValue: Long) {

    private fun typeName(): String {
        return when (packedValue) {
            0L -> "Unspecified"
            4294967296L -> "Sp"
            8589934592L -> "Em"
            else -> "Invalid"
        }
    }

    override fun toString(): String {
        return typeName()
    }

    companion object {
        val Unspecified: TextUnitType = TextUnitType(0L)

        val Sp: TextUnitType = TextUnitType(4294967296L)

        val Em: TextUnitType = TextUnitType(8589934592L)
    }
}
