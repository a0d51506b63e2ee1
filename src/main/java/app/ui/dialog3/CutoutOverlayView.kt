package app.ui.dialog3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * A dim overlay over the whole view except a clear band along the bottom edge, from [cutoutStart]
 * to [cutoutEnd], which shows the items under it. The screens pass pixel positions, a share of the
 * screen width, so they are used as pixels.
 */
class CutoutOverlayView(context: Context) : View(context) {
    private val paint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private var cutoutStart = 0f
    private var cutoutEnd = 0f

    fun setCutoutStartDp(dp: Float) {
        cutoutStart = dp
        invalidate()
    }

    fun setCutoutEndDp(dp: Float) {
        cutoutEnd = dp
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The band is as tall as it is wide; with no band set, everything is dimmed.
        val top = h - (cutoutEnd - cutoutStart).coerceAtLeast(0f)
        canvas.drawRect(0f, 0f, w, top, paint)
        canvas.drawRect(0f, top, cutoutStart, h, paint)
        canvas.drawRect(cutoutEnd, top, w, h, paint)
    }
}
