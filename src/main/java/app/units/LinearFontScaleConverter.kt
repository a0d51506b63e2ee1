package app.units

import text.fontscale.FontScaleConverter

data class LinearFontScaleConverter(private val fontScale: Float) : FontScaleConverter {
    /**
     * unscale inverts scale. For example, with fontScale 2, 14 scales to 28 and unscales back to
     * 14.
     */
    override fun unscale(fontScaleValue: Float): Float {
        // A fontScale of 0 gives Infinity or NaN here.
        return (fontScaleValue / fontScale)
    }

    override fun scale(nonFontScaleValue: Float): Float {
        return (nonFontScaleValue * fontScale)
    }
}
