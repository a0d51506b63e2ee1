/*
 * Draws a full-size colored overlay with a cut-out hole whose rectangle is set through holeRect.
 * Each onDraw fills the whole view first, then erases the hole with a CLEAR paint, leaving that
 * area transparent.
 */
package ui.spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SpotlightView(
    context: Context,
    backgroundColor: Int,
) : View(context) {

    private val backgroundPaint =
        Paint().apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }

    private val clearPaint =
        Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

    /**
     * Null means no hole is cut. Setting it does not trigger a redraw by itself, so the caller
     * must call invalidate().
     */
    var holeRect: RectF? = null
    private val cornerRadius = 40f

    init {
        // CLEAR needs its own layer to erase to transparency, and this hardware layer gives it
        // one.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The fill must come before the clear, or the hole would be painted over.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        holeRect?.let { rect ->
            val path =
                Path()
                    .apply {
                        // Only the bottom corners of the hole are rounded.
                        val radii =
                            floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                        // The radii hold x,y pairs clockwise from top-left, so the last four
                        // values round the bottom-right and bottom-left corners by 40 px.
                        addRoundRect(rect, radii, Path.Direction.CW)
                    }
            canvas.drawPath(path, clearPaint)
        }
    }
}
