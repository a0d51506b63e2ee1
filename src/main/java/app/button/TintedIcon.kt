/*
 * Draws a Material 3 icon from a vector with an explicit tint. The JvmName annotations let Java
 * call it as the static method TintedIcon.showTintedIcon.
 */
@file:JvmName("TintedIcon")

package app.button

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
@JvmName("showTintedIcon")
fun showTintedIcon(modifier: Modifier = Modifier, icon: ImageVector, contentDescription: String?, tint: Color) {
    Icon(imageVector = icon, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
