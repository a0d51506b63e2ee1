/*
 * Shared drawing flow for shadow painters. Each draw call reduces the outline to either a path or
 * a corner radius and picks a color filter. It rebuilds the shader only when size, layout
 * direction or density has changed, then hands off to drawShadow. Subclasses supply buildShader
 * and drawShadow. The first draw always builds, because lastSize starts unspecified, so drawShadow
 * has a brush from the first call onward.
 */
package shadow

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

abstract class ShadowPainterBase(val style: Outline) {
    var brush: Path? = null

    /**
     * cachedColor and colorFilter form a one-entry cache, so repeated draws in the same color
     * reuse a single filter.
     */
    var cachedColor: Color = Color.Unspecified
    var colorFilter: BlendModeColorFilter? = null
    var brushSize: CornerRadius = CornerRadius.Zero
    /**
     * Unspecified marks that no shader has been built yet.
     */
    var lastSize: Size = Size.Unspecified
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var density: Float = 1f

    fun draw(
        drawScope: DrawScope,
        colorFilterOverride: ColorFilter?,
        size: Size,
        color: Color,
        alpha: Float,
        blendMode: BlendMode,
    ) {

        // Runs on every draw even though this instance's outline never changes. The trailing .let
        // makes the when an expression, so the compiler requires every Outline subtype to be
        // handled.
        when (val style = style) {
            is Outline.Generic -> {
                brush = style.path
                brushSize = CornerRadius.Zero
            }

            is Outline.Rounded -> {
                // A rounded rectangle with equal corners is drawn from its corner radius instead of a path.
                style.roundRect.let { roundRect ->
                    if (roundRect.isSimple) {
                        brush = null
                        brushSize = roundRect.topLeftCornerRadius
                    } else {
                        brush = style.roundRectPath
                        brushSize = CornerRadius.Zero
                    }
                }
            }

            is Outline.Rectangle -> {
                brush = null
                brushSize = CornerRadius.Zero
            }
        }.let { }

        val colorFilter =
            if (colorFilterOverride != null) {
                colorFilterOverride
            } else if (color != Color.Unspecified) {
                // The cached filter is reused only when the color matches. Otherwise a new SrcIn
                // filter is created and cached; it tints the alpha-only shadow bitmap with the
                // color.
                this.colorFilter?.takeIf {
                    cachedColor == color
                } ?: BlendModeColorFilter(color, BlendMode.SrcIn).also {
                    cachedColor = color
                    this.colorFilter = it
                }
            } else {
                null
            }

        // Color, alpha and blend mode are not part of this check, because they are applied in
        // drawShadow rather than stored in the shader.
        if (
            lastSize == Size.Unspecified ||
            lastSize != size ||
            layoutDirection != drawScope.layoutDirection ||
            density != drawScope.density
        ) {
            buildShader(drawScope, size, brushSize, brush)
            lastSize = size
            layoutDirection = drawScope.layoutDirection
            density = drawScope.density
        }
        drawShadow(drawScope, brushSize, brush, alpha, colorFilter, blendMode)
    }


    abstract fun buildShader(
        drawScope: DrawScope,
        size: Size,
        brushSize: CornerRadius,
        brush: Path?,
    )

    abstract fun drawShadow(
        drawScope: DrawScope,
        size: CornerRadius,
        brush: Path?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    )
}
