/*
 * Wraps colorResource in a static call, so Java code can resolve a colour during composition.
 */
package res

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** Reads a colour resource during composition. */
object ResourceColor {
    @JvmStatic
    @Composable
    fun get(@ColorRes id: Int): Color = colorResource(id)
}
