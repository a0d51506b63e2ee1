package app.button

import androidx.compose.ui.graphics.Color

/**
 * Groups a button's label, color and click callback into one value.
 */
data class ButtonData(val text: String, val buttonColor: Color, val action: () -> Unit)
