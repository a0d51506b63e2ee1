/*
 * Returns the given Modifier with a draw step added that paints a rectangle of brushColor,
 * optionally blurred, behind the content.
 */
package ca.renlerix.retail.compose.components

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/** Draws a blurred shadow of brushColor behind the content, spread beyond its bounds on every side. */
fun shadowDrawer(modifier: Modifier, blurRadius: Dp, spread: Dp, brushColor: Color): Modifier =
    modifier.drawBehind {
        val spreadPx = spread.toPx()
        val blurPx = blurRadius.toPx()
        drawIntoCanvas { canvas ->
            val paint = Paint()
            // The blur is set on the framework Paint that the Compose Paint wraps.
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = brushColor.toArgb()
            // Only a positive blur adds a mask filter, so 0 dp gives sharp edges.
            if (blurPx > 0f) frameworkPaint.maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
            // Example: a 100x40 px element with 4 px spread fills (-4,-4) to (104,44).
            canvas.drawRect(-spreadPx, -spreadPx, size.width + spreadPx, size.height + spreadPx, paint)
        }
    }
