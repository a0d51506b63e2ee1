/*
 * Static wrappers that let Java reach Kotlin-only Compose APIs, such as extension functions,
 * default-argument calls and value-class parameters, through plain methods with fixed names. Most
 * wrappers forward straight to one Compose or app call. windowInsets instead spreads one value
 * over four sides.
 */
package app.compose.semantics

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.ui.typography.AppTextComponents

/**
 * Compose calls that take a Dp or a Color, under names the Java-compiled composables can call (a Dp is a float and a
 * Color a long in Java).
 */
object JavaCompose {
    /**
     * Only the alpha changes and the red, green, blue values are kept, so copyAlpha(red, 0.5f)
     * gives half-transparent red.
     */
    @JvmStatic
    @JvmName("copyAlpha")
    fun copyAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /**
     * One inset on all four sides; 16 dp pads start, top, end and bottom by 16 dp each.
     */
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /**
     * End and bottom stay at zero, the Compose default for sides left unset.
     */
    @JvmStatic
    @JvmName("paddingStartTop")
    fun paddingStartTop(modifier: Modifier, start: Dp, top: Dp): Modifier = modifier.padding(start = start, top = top)

    /**
     * Left and right are absolute sides, not start and end, so they do not swap in right-to-left
     * layouts.
     */
    @JvmStatic
    @JvmName("windowInsets")
    fun windowInsets(all: Dp): WindowInsets = WindowInsets(left = all, top = all, right = all, bottom = all)

    /**
     * Sets width and height to the one value, giving a square.
     */
    @JvmStatic
    @JvmName("size")
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @Composable
    @JvmStatic
    @JvmName("icon")
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
        Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("iconVector")
    fun iconVector(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color) =
        Icon(imageVector, contentDescription, modifier, tint)

    /** Icon with the default tint (the content colour at the content alpha). */
    @Composable
    @JvmStatic
    @JvmName("iconDefaultTint")
    fun iconDefaultTint(painter: Painter, contentDescription: String?, modifier: Modifier) =
        Icon(painter, contentDescription, modifier)

    @Composable
    @JvmStatic
    @JvmName("iconVectorDefaultTint")
    fun iconVectorDefaultTint(imageVector: ImageVector, contentDescription: String?, modifier: Modifier) =
        Icon(imageVector, contentDescription, modifier)

    /**
     * Resolves the id through the current context, so the same id can give different colours under
     * different resource qualifiers.
     */
    @Composable
    @JvmStatic
    @JvmName("colorResource")
    fun colorResource(@ColorRes id: Int): Color = androidx.compose.ui.res.colorResource(id)

    @Composable
    @JvmStatic
    @JvmName("bodyText")
    fun bodyText(text: String, modifier: Modifier, color: Color) =
        AppTextComponents.bodyTextSemantic(text = text, modifier = modifier, color = color)

    @Composable
    @JvmStatic
    @JvmName("headlineText")
    fun headlineText(text: String, modifier: Modifier, color: Color) =
        AppTextComponents.headlineTextSemantic(text = text, modifier = modifier, color = color)

    /**
     * Arguments are passed by position, so they must keep Material Surface's order: modifier,
     * shape, color, contentColor, border, elevation, content.
     */
    @Composable
    @JvmStatic
    @JvmName("surface")
    fun surface(
        modifier: Modifier,
        shape: Shape,
        color: Color,
        contentColor: Color,
        border: BorderStroke?,
        elevation: Dp,
        content: @Composable () -> Unit
    ) = Surface(modifier, shape, color, contentColor, border, elevation, content)

    /**
     * Not composable: it reads the palette it is handed, so it can be called outside a
     * composition.
     */
    @JvmStatic
    @JvmName("background")
    fun background(colors: Colors): Color = colors.background

    @JvmStatic
    @JvmName("onBackground")
    fun onBackground(colors: Colors): Color = colors.onBackground

    /** The bottom sheet's default drag handle. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("dragHandle")
    fun dragHandle() = BottomSheetDefaults.DragHandle()
}
