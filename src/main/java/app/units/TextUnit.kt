/*
 * Holds a text size as one Long: a type index in bits 32 to 39 and the float value's raw bits in
 * the low 32, printed as the value plus its unit.
 */
package app.units

@JvmInline
value class TextUnit internal constructor(@PublishedApi internal val packedValue: Long) {

    private fun toDisplayString(): String {
        return when (typeOf(this)) {
            TextUnitType.Unspecified -> "Unspecified"
            TextUnitType.Sp -> "${rawValue(this)}.sp"
            TextUnitType.Em -> "${rawValue(this)}.em"
            else -> "Invalid"
        }
    }

    override fun toString(): String {
        return toDisplayString()
    }

    companion object {
        val Unspecified: TextUnit = TextUnits.pack(Float.NaN, TextUnitType.Unspecified)

        private val types = arrayOf(TextUnitType.Unspecified, 
            TextUnitType.Sp, TextUnitType.Em)

        private fun typeOf(textUnit: TextUnit): TextUnitType {
            // Indexes 1 and 2 line up with TextUnitType Sp and Em, whose packed values are 1 and 2
            // shifted left by 32.
            return types[(textUnit.packedValue and 0xff_00000000L shr 32).toInt()]
        }

        private fun rawValue(textUnit: TextUnit): Float {
            return Float.fromBits((textUnit.packedValue and 0xffffffff).toInt())
        }
    }
}
