/*
 * A custom View that reads its star count from the RatingViewStyleable attributes once, at
 * construction, and then sizes itself with the framework's default measurement; setProgress asks
 * for a redraw through invalidate.
 */
package ca.renlerix.retail.rating_reviews.reviews.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import styleable.RatingViewStyleable

class CtcRatingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val starBounds: RectF = RectF()
    val ratingBounds: RectF = RectF()
    val stars: Int

    init {
        val highlightedStarColor = context.getColor(2131100270)
        val unHighlightedStarColor = context.getColor(2131100271)
        val ratingValueColor = context.getColor(2131100280)

        Paint().apply {
            color = highlightedStarColor
            strokeWidth = 0.0f
        }

        Paint().apply {
            color = unHighlightedStarColor
            strokeWidth = 0.0f
        }

        Paint().apply {
            color = ratingValueColor
            textSize = resources.getDimensionPixelSize(2131166103).toFloat()
            isAntiAlias = true
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }


        context.getDrawable(2131231752)

        // The TypedArray is recycled right after it is read, and stars falls back to 0 when the
        // attribute at index 0 is not set.
        val array = context.obtainStyledAttributes(attrs, RatingViewStyleable.attributes)
        stars = array.getInt(0, 0)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // getDefaultSize takes the spec size in EXACTLY and AT_MOST modes, and uses the suggested
        // minimum from minWidth, minHeight or the background only in UNSPECIFIED mode.
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    fun setProgress(ratingSnapshot: RatingSnapshot) {
        // invalidate marks the view dirty so that onDraw runs on a later frame, and it must be
        // called from the UI thread.
        invalidate()
    }


    class RatingSnapshot
}
