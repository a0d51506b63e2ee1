/*
 * A Picasso Transformation that redraws the source bitmap into a same-size ARGB_8888 bitmap
 * through a rounded rectangle, then recycles the source.
 */
package imaging

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Rounds the corners of a loaded image by the given radius, in pixels. */
class CornerRadiusTransformation(private val radius: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(output).drawRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius.toFloat(), radius.toFloat(), paint
        )
        // Picasso expects the source to be recycled when a different bitmap is returned, and
        // createBitmap always yields a new one here.
        if (output != source) source.recycle()
        return output
    }

    /**
     * The key includes the radius, so cached results for different radii stay apart.
     */
    override fun key(): String = "corner_radius($radius)"
}
