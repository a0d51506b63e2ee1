package app.compose.colors

import androidx.compose.ui.graphics.Color

/** Brand colours that the compose screens name; the red is the app's brand_red resource. */
enum class BrandColor(val color: Color) {
    CTC_RED_COLOR(Color(0xFFD71920))
}
