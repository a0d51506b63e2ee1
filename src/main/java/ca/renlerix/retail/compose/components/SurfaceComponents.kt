package ca.renlerix.retail.compose.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.color.ColorToken

/** Surfaces that the Java-compiled composables draw (a Dp is a float there). */
object SurfaceComponents {
    /** An empty white surface: the placeholder box of a section still loading or empty. */
    @JvmStatic
    @JvmName("WhiteSurface")
    @Composable
    fun WhiteSurface(modifier: Modifier, elevation: Dp) {
        Surface(modifier = modifier, color = ColorToken.WHITE.color, elevation = elevation) {}
    }

    /** The grey box that stands in for a section while it loads. */
    @JvmStatic
    @JvmName("Placeholder")
    @Composable
    fun Placeholder(modifier: Modifier, elevation: Dp) {
        Surface(modifier = modifier, color = ColorToken.GREY_10.color, elevation = elevation) {}
    }
}
