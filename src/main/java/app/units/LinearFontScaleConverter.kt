/*
 * Scales by one constant factor: with fontScale 2, convertSpToDp(8) gives 16 and convertDpToSp(16)
 * gives 8; fontScale 0 yields infinity or NaN.
 */
package app.units

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

data class LinearFontScaleConverter(private val fontScale: Float) : FontScaleConverter {
    override fun convertDpToSp(fontScaleValue: Float): Float {
        return (fontScaleValue / fontScale)
    }

    override fun convertSpToDp(nonFontScaleValue: Float): Float {
        return (nonFontScaleValue * fontScale)
    }
}
