package resources

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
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

    /** The colour for a compiled lambda, with the composer handed in (a Color is a long in Java). */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    @JvmName("getColor")
    fun getColor(composer: Composer, @ColorRes id: Int): Color = Color(ContextCompat.getColor(composer.consume(LocalContext), id))
}
