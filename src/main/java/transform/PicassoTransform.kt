/*
 * Redraws each source bitmap through a zero-saturation color matrix into a new ARGB_8888 bitmap of
 * the same size.
 */
package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.squareup.picasso.Transformation

/** Draws the image in grey, as the offers list shows a redeemed offer's image. */
class PicassoTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        Canvas(output).drawBitmap(source, 0f, 0f, paint)
        // Picasso expects the source to be recycled when a different bitmap is returned; output is
        // always new here.
        if (output != source) source.recycle()
        return output
    }

    /**
     * This is part of Picasso's cache key, which keeps grey copies apart from untransformed ones.
     */
    override fun key(): String = "greyscale"
}
