package app.util3

object MathUtils {
    /**
     * Fast approximation of the cube root.
     */
    fun cbrt(input: Float): Float {
        // Initial guess from the raw bits divided by 3 plus a magic offset
        val bits = input.toRawBits().toLong() and 0x1ffffffffL
        val estimate = Float.fromBits((bits / 3).toInt() + 709952852)
        // Newton's method, applied twice for better accuracy
        val refined = estimate - (estimate - input / (estimate * estimate)) * 0.33333334f
        return refined - (refined - input / (refined * refined)) * 0.33333334f
    }

    /**
     * A fraction of 0 gives startValue and 1 gives endValue; 0.25 from 0 to 8 gives 2.
     */
    fun lerp(startValue: Float, endValue: Float, fraction: Float): Float {
        return fraction * endValue + (1 - fraction) * startValue
    }

    fun lerpRounded(fraction: Float, startValue: Int, endValue: Int): Int {
        // Math.round rounds halves up: 0.5 from 0 to 5 gives 3.
        return startValue + Math.round((endValue - startValue).toDouble() * fraction).toInt()
    }
}
