package resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Loads a drawable resource as a Compose Painter; the callers use it under several names. */
object IconPainterFactory {
    @JvmStatic
    @Composable
    fun painter(@DrawableRes id: Int): Painter = painterResource(id)

    @JvmStatic
    @Composable
    fun getPainter(@DrawableRes id: Int): Painter = painterResource(id)

    @JvmStatic
    @Composable
    fun painterFor(@DrawableRes id: Int): Painter = painterResource(id)

    @JvmStatic
    @Composable
    fun load(@DrawableRes id: Int): Painter = painterResource(id)
}
