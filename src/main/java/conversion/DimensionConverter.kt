package conversion

import kotlin.math.roundToInt

/**
 * Rounds a rating to one decimal place for display, e.g. 4.26 to 4.3.
 */
object DimensionConverter {
    @JvmStatic
    fun convert(value: Float): Float = (value * 10).roundToInt() / 10f
}
