package app.offer

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.compose.ui.graphics.j0_2

internal object GrayscaleFilter {
    // Fully desaturated color matrix; the filter also keeps the matrix values
    val grayscaleFilter: j0_2 = run {
        // Saturation 0 maps each pixel to its luminance, so every colour becomes a shade of gray.
        val cm = ColorMatrix().apply { setSaturation(0f) }
        val values = cm.array
        // Keeping the values on b lets the matrix be read back later from the wrapper.
        j0_2(ColorMatrixColorFilter(values)).also { it.b = values }
    }
}
