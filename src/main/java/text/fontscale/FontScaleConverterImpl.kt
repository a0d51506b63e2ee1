/*
 * Converts between sp and dp by piecewise-linear lookup in two paired tables: fromSpValues is the
 * sp axis and toDpValues the dp axis. Each direction runs the same Interpolation routine with the
 * two arrays swapped. The constructor rejects tables of unequal or zero length. Equality and
 * hashing compare array contents, so two converters built from equal arrays are interchangeable as
 * map keys.
 */
package text.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import java.util.Arrays

class FontScaleConverterImpl(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : FontScaleConverter {

    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertDpToSp(dp: Float): Float {
        return Interpolation.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return Interpolation.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null) {
            return false
        }
        if (o !is FontScaleConverterImpl) {
            return false
        }
        return (
                Arrays.equals(fromSpValues, o.fromSpValues) &&
                        Arrays.equals(toDpValues, o.toDpValues)
                )
    }

    override fun hashCode(): Int {
        var result = 31 * Arrays.hashCode(fromSpValues)
        result = result + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String {
        return ("FontScaleConverter{"
                + "fromSpValues=" + Arrays.toString(fromSpValues)
                + ", toDpValues=" + Arrays.toString(toDpValues)
                + '}')
    }

    object Interpolation {

        /**
         * Works on the magnitude and restores the sign at the end, so the curve is symmetric about
         * zero. xResolved must be sorted ascending for binarySearch, so both tables must increase
         * for both directions to work. With x [10, 20] and y [15, 40]: 15 gives 27.5, 5
         * interpolates from the origin to 7.5, 30 lies beyond the last point and scales by 40/20
         * to 60, and -15 gives -27.5.
         */
        fun interpolate(a: Float, xResolved: FloatArray, yResolved: FloatArray): Float {
            val abs = Math.abs(a)
            val sign = Math.signum(a)
            val index = Arrays.binarySearch(xResolved, abs)
            if (index >= 0) {
                return sign * yResolved[index]
            }

            // binarySearch returns (-(insertion point) - 1) for non-exact matches;
            // this is the index just below the insertion point:
            val insertionPoint = -index - 2
            // Past the last point, the ratio of the last pair extrapolates linearly; it multiplies
            // the signed input, so no sign correction is needed here.
            if (insertionPoint >= xResolved.size - 1) {
                val greatestX = xResolved[xResolved.size - 1]
                val greatestY = yResolved[xResolved.size - 1]
                return if (greatestX == 0f) {
                    0f
                } else (greatestY / greatestX * a)
            }
            val startX: Float
            val startY: Float
            val endX: Float
            val endY: Float
            // An index of -1 means abs lies below the first point, so the segment starts at the
            // origin.
            if (insertionPoint == -1) {
                startX = 0f
                startY = 0f
                endX = xResolved[0]
                endY = yResolved[0]
            } else {
                startX = xResolved[insertionPoint]
                endX = xResolved[insertionPoint + 1]
                startY = yResolved[insertionPoint]
                endY = yResolved[insertionPoint + 1]
            }

            // Avoid dividing by 0. xResolved guaranteed to be nonempty.
            val t = if (startX == endX) 0f else (abs - startX) / (endX - startX)
            // Clamp the interpolation factor to the range [0, 1].
            val interpolated = startY + Math.max(0f, Math.min(1f, t)) * (endY - startY)

            return sign * interpolated
        }
    }
}
