package app.units

internal object TextUnits {
    // The unit type fills the high word and the value's float bits the low word.
    fun pack(v: Float, unitType: TextUnitType): TextUnit =
        TextUnit(unitType.packedValue or (v.toRawBits().toLong() and 0xffffffffL))
}
