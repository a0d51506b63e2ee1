package app.offer

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.compose.ui.graphics.ColorFilter

internal object GrayscaleFilter {
    // Fully desaturated color matrix; the filter also keeps the matrix values
    val grayscaleFilter: ColorFilter = run {
        // Saturation 0 maps each pixel to its luminance, so every colour becomes a shade of gray.
        val cm = ColorMatrix().apply { setSaturation(0f) }
        val values = cm.array
        // The colour-matrix filter keeps the values, so the matrix can be read back later.
        ColorFilter.colorMatrix(androidx.compose.ui.graphics.ColorMatrix(values))
    }
}
