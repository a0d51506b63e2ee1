package util

/** Turns a computed pixel offset into whole pixels, rounding to the nearest. */
object DimensionConverter {
    fun convert(value: Float): Int = Math.round(value)
}
