/*
 * Draws a blurred shadow for a shape. The shape is rendered once into an 8-bit alpha bitmap, and
 * that bitmap is then painted as an image shader on each draw. buildShader converts the dp radius,
 * spread and offset into pixels and fills brush2, either from a path or, when there is no path,
 * from a plain or rounded rectangle. drawShadow then paints the shape's own geometry with that
 * brush. The bitmap carries only alpha, so color, alpha and blend mode are applied at draw time
 * and changing them needs no rebuild.
 */
package shadow

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.ceil
import kotlin.math.max

class ShadowPainter(val params: ShadowParams, style: Outline) :
    ShadowPainterBase(style) {

    /**
     * One Paint serves every drawing step in buildShader, and each step calls PaintSetup.configure
     * before using it.
     */
    val paint = Paint()
    /**
     * Stays null until buildShader has run; drawShadow draws nothing while it is null.
     */
    var brush2: ShaderBrush? = null

    // Renders the shadow into an alpha mask and wraps it in a shader brush.
    override fun buildShader(
        drawScope: DrawScope,
        size: Size,
        brushSize: CornerRadius,
        brush: Path?,
    ) {
        // These conversions use the scope's density, which is why the base class rebuilds when
        // density changes.
        val radius = with(drawScope) { params.radius.toPx() }
        val spread = with(drawScope) { params.spread.toPx() }
        val offsetX = with(drawScope) { params.offset.x.toPx() }
        val offsetY = with(drawScope) { params.offset.y.toPx() }

        brush2 =
            if (brush != null) {
                // Rounding up keeps the last partial pixel of a fractional size; for example,
                // 100.3 becomes 101.
                val maskWidth = ceil(size.width).toInt()
                val maskHeight = ceil(size.height).toInt()

                // The path widened by the spread, clipped to its own bounds.
                val maskBitmap =
                    if (spread > 0f) {
                        val bounds = brush.getBounds()
                        val width = bounds.width
                        val height = bounds.height
                        ImageBitmap(
                            ceil(width).toInt(),
                            ceil(height).toInt(),
                            ImageBitmapConfig.Alpha8
                        ).also { maskBitmap ->
                            Canvas(maskBitmap).apply {
                                clipRect(0f, 0f, width, height, ClipOp.Intersect)
                                PaintSetup.configure(paint, 0, null, 5)
                                paint.style = PaintingStyle.Fill
                                drawPath(brush, paint)
                                paint.style = PaintingStyle.Stroke
                                // The stroke is centred on the outline, so half its width, exactly
                                // spread, lies outside the fill. A 4 px spread gives an 8 px
                                // stroke.
                                paint.strokeWidth = spread * 2f
                                drawPath(brush, paint)
                            }
                        }
                    } else {
                        null
                    }

                // Leaves room for the blur on both sides.
                val padding = ceil(radius).toInt() * 2
                val bitmap = ImageBitmap(
                    maskWidth + padding,
                    maskHeight + padding,
                    ImageBitmapConfig.Alpha8
                )
                Canvas(bitmap).apply {
                    if (maskBitmap != null) {
                        // The whole bitmap is covered first. Then the spread mask is drawn over it
                        // at the shadow offset, blurred only when radius is positive.
                        PaintSetup.configure(paint, 0, null, 15)
                        drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
                        PaintSetup.configure(
                            paint,
                            11,
                            if (radius > 0f) {
                                BlurHelper.createBlurFilter(radius)
                            } else {
                                null
                            },
                            9
                        )
                        drawImage(maskBitmap, Offset(offsetX, offsetY), paint)
                    } else {
                        // save and restore confine the translation to the path, so the full-bitmap
                        // rectangle that follows starts at the origin and covers every pixel.
                        save()
                        translate(offsetX, offsetY)
                        PaintSetup.configure(
                            paint,
                            0,
                            if (radius > 0f) {
                                BlurHelper.createBlurFilter(radius)
                            } else {
                                null
                            },
                            11
                        )
                        drawPath(brush, paint)
                        restore()
                        PaintSetup.configure(paint, 11, null, 13)
                        drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
                    }
                }
                ShaderBrush(ImageShader(bitmap))
            } else {
                val bitmap = ImageBitmap(
                    ceil(size.width).toInt(),
                    ceil(size.height).toInt(),
                    ImageBitmapConfig.Alpha8
                )
                // Positive spread moves every edge inward here. Example: size 100 x 50, offset (4,
                // 6) and spread 2 give left 6, top 8, right 102, bottom 54.
                val left = offsetX + spread
                val top = offsetY + spread
                // max stops the rectangle from turning inside out. Width 100, no offset and spread
                // 60 give left 60 and right max(60, 40) = 60, an empty rectangle.
                val right = max(left, size.width + offsetX - spread)
                val bottom = max(top, size.height + offsetY - spread)
                Canvas(bitmap).apply {
                    PaintSetup.configure(
                        paint,
                        0,
                        if (radius > 0f) {
                            BlurHelper.createBlurFilter(radius)
                        } else {
                            null
                        },
                        11
                    )
                    // The corners come from brushSize, which is zero for plain rectangles and the
                    // shared radius for simple rounded ones.
                    drawRoundRect(left, top, right, bottom, brushSize.x, brushSize.y, paint)
                    PaintSetup.configure(paint, 11, null, 13)
                    drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
                }
                // ImageShader clamps by default, so the bitmap's edge pixels repeat outside its
                // bounds.
                ShaderBrush(ImageShader(bitmap))
            }
    }


    override fun drawShadow(
        drawScope: DrawScope,
        size: CornerRadius,
        brush: Path?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ) {
        brush2?.let { maskBrush ->
            params.run {
                // A path is filled with the mask brush. Without a path, the draw scope's full size
                // is used as a rectangle, rounded when the corner radius is non-zero.
                brush?.let { brush ->
                    drawScope.drawPath(
                        brush,
                        maskBrush,
                        alpha = alpha,
                        colorFilter = colorFilter,
                        blendMode = blendMode
                    )
                } ?: run {
                    if (size == CornerRadius.Zero) {
                        drawScope.drawRect(
                            maskBrush,
                            alpha = alpha,
                            colorFilter = colorFilter,
                            blendMode = blendMode
                        )
                    } else {
                        drawScope.drawRoundRect(
                            maskBrush,
                            cornerRadius = size,
                            alpha = alpha,
                            colorFilter = colorFilter,
                            blendMode = blendMode
                        )
                    }
                }
            }
        }
    }
}
