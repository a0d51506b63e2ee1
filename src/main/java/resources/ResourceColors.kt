package resources

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** Reads colour resources during composition; the callers use it under several names. */
object ResourceColors {
    @JvmStatic
    @Composable
    fun colorOf(@ColorRes id: Int): Color = colorResource(id)

    @JvmStatic
    @Composable
    fun color(@ColorRes id: Int): Color = colorResource(id)

    @JvmStatic
    @Composable
    fun colorFor(@ColorRes id: Int): Color = colorResource(id)
}
