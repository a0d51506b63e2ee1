package compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.compose.semantics.bodyText as semanticsBodyText
import app.ui.typography.AppTextComponents

/**
 * Compose calls that take a Dp or a Color, under names the Java-compiled lambdas can call (a Dp is a float and a
 * Color a long in Java, and Kotlin gives such functions JVM names Java can't spell).
 */
object ComposeJavaCalls {
    /** Insets of the same size on every side. */
    @JvmStatic
    @JvmName("insets")
    fun insets(all: Dp): WindowInsets = WindowInsets(all, all, all, all)

    @JvmStatic
    @JvmName("size")
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @Composable
    @JvmStatic
    @JvmName("icon")
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color) =
        Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("bodyText")
    fun bodyText(text: String, modifier: Modifier, color: Color) = semanticsBodyText(text = text, modifier = modifier, color = color)

    @Composable
    @JvmStatic
    @JvmName("headlineText")
    fun headlineText(text: String, modifier: Modifier, color: Color, fontWeight: FontWeight) =
        AppTextComponents.headlineTextSemantic(text = text, modifier = modifier, color = color, fontWeight = fontWeight)
}
