/*
 * Splits the width into one equal slot per label and draws a circle in each, with its label
 * beneath. Bounds are computed on size change and again in onDraw whenever their count no longer
 * matches the labels. Touches go first to a GestureDetector built with
 * StepperIndicatorTapListener.
 */
package ca.renlerix.retail.common.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Row of numbered steps with a label under each; steps up to currentStep (1-based) are filled.
 * A tap on a step notifies every tap callback.
 */
class CtcStepperIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Told when a step is tapped. */
    fun interface OnStepTapListener {
        fun onStepTap()
    }

    var labels: Array<CharSequence?> = emptyArray()
        set(value) {
            field = value
            // The slot count changes with the labels, but onSizeChanged runs only if the size
            // changes; the count check in onDraw rebuilds the bounds otherwise.
            requestLayout()
            invalidate()
        }

    var currentStep: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var tapCallbacks: MutableList<OnStepTapListener>? = null

    /** Bounds of each drawn step, known after the first layout. */
    var stepBounds: List<RectF>? = null
        private set

    private val density = resources.displayMetrics.density
    private val radius = 12 * density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xD0, 0x02, 0x1B) }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    private val detector = GestureDetector(context, StepperIndicatorTapListener(this))

    fun addOnStepTapListener(listener: OnStepTapListener) {
        // The list is created on the first add, so tapCallbacks stays null until a listener is
        // registered.
        val list = tapCallbacks ?: ArrayList<OnStepTapListener>().also { tapCallbacks = it }
        list.add(listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height fits the circle's diameter, two text sizes and the vertical padding. For
        // example, density 2 gives radius 24 and text size 24, so 48 + 48 = 96 px before padding.
        val height = (2 * radius + 2 * textPaint.textSize + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeBounds(w)
    }

    private fun computeBounds(width: Int) {
        val count = labels.size
        if (count == 0 || width == 0) {
            stepBounds = emptyList()
            return
        }
        // With 300 px of inner width and 3 labels, slot is 100, and the centres fall at
        // paddingLeft + 50, 150 and 250.
        val slot = (width - paddingLeft - paddingRight).toFloat() / count
        val cy = paddingTop + radius
        stepBounds = (0 until count).map { i ->
            val cx = paddingLeft + slot * i + slot / 2
            RectF(cx - slot / 2, cy - radius, cx + slot / 2, cy + radius + 2 * textPaint.textSize)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // stepBounds is null before the first size change, so this also builds the bounds then;
        // with zero width they come out empty.
        if (stepBounds?.size != labels.size) computeBounds(width)
        stepBounds?.forEachIndexed { i, bounds ->
            val cx = bounds.centerX()
            val cy = paddingTop + radius
            // i is zero-based, so currentStep 2 fills the first two circles and 0 fills none.
            canvas.drawCircle(cx, cy, radius, if (i < currentStep) fillPaint else emptyPaint)
            labels[i]?.let { canvas.drawText(it.toString(), cx, cy + radius + textPaint.textSize * 1.5f, textPaint) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event) || super.onTouchEvent(event)
}
