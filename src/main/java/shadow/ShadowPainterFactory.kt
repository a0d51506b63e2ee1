/*
 * Creates ShadowPainter instances. The default factory turns the Shape into an Outline for the
 * given size and layout direction, uses the draw scope as the density, and pairs the outline with
 * the parameters.
 */
package shadow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

interface ShadowPainterFactory {
    fun createPainter(
        styleFactory: Shape,
        size: Size,
        layoutDirection: LayoutDirection,
        drawScope: DrawScope,
        params: ShadowParams,
    ): ShadowPainter

    companion object {
        object DefaultShadowPainterFactory : ShadowPainterFactory {
            override fun createPainter(
                styleFactory: Shape,
                size: Size,
                layoutDirection: LayoutDirection,
                drawScope: DrawScope,
                params: ShadowParams,
            ): ShadowPainter {
                // The outline is computed once here, so the painter keeps the shape built for this
                // size even if later draws pass another size.
                return ShadowPainter(
                    params =
                    params,
                    style =
                    styleFactory.createOutline(size, layoutDirection, drawScope)
                )
            }
        }
    }
}
