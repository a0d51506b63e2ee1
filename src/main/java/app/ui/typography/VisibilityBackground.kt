package app.ui.typography

import androidx.compose.ui.graphics.Color

/** Background behind a remote image: a light grey placeholder while [visible], else transparent. */
fun visibilityModifier(visible: Boolean): Color = if (visible) Color(0xFFE0E0E0) else Color.Transparent
