/*
 * A Picasso Transformation that paints the source into a square ARGB_8888 bitmap as a circle sized
 * by the shorter side.
 */
package imaging

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Crops a banner icon to a circle. */
class IconTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // For a 200x120 source, the output is 120x120 with a radius of 60. The shader draws from
        // the source's top-left corner, so the excess on the longer side is cut off.
        val size = minOf(source.width, source.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        if (output != source) source.recycle()
        return output
    }

    override fun key(): String = "icon"
}
