/*
 * Zooms and pans the list's drawn content by drawing the children through a scale-then-translate
 * matrix. Each touch is mapped back through that matrix's inverse before the RecyclerView handles
 * it. A pinch detector and a scroll detector both receive the raw screen-space events and update
 * the shared scale, pan offsets and pan limits, which dispatchDraw reads on every redraw. Zoom is
 * clamped to 1x–3x, and pan is clamped to the range that keeps the scaled content covering the
 * view. dispatchTouchEvent always reports the event as consumed.
 */
package com.tortano.android.bellatec.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.recyclerview.widget.RecyclerView

import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.FLog

@Instrumented
internal class FlyerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Current zoom, kept between 1 and 3 by onScale; at exactly 1, dispatchDraw resets the pan to
     * zero.
     */
    private var scaleFactor = 1.0f
    /**
     * Pan offsets in screen pixels, applied after scaling; both stay between their max* bound and
     * 0, so content only shifts up or left.
     */
    private var distancePannedX = 0f
    private var distancePannedY = 0f
    /**
     * Lowest allowed pan, computed as size times (1 − scale): a 500-pixel-wide view at 2x gives
     * −500. Only onScale updates these, so they stay 0 until the first pinch and block panning
     * until then.
     */
    private var maxWidth = 0f
    private var maxHeight = 0f

    /**
     * Content-to-screen transform; mappingMatrix receives its inverse for touch mapping. Both are
     * replaced with fresh matrices on every touch dispatch.
     */
    private var drawingMatrix = Matrix()
    private var mappingMatrix = Matrix()

    private val scaleDetector: ScaleGestureDetector
    private val panDetector: GestureDetector

    init {
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                FLog.d("onScaleBegin")
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                FLog.d("onScaleEnd")
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val px = detector.focusX
                val py = detector.focusY
                val scaledBy = scaleFactor
                scaleFactor *= detector.scaleFactor
                scaleFactor = Math.max(1f, Math.min(scaleFactor, 3.0f))
                // Ratio of new to old zoom, taken after clamping, so a pinch that hits the 3x
                // limit moves the pan by the clamped step only.
                val dScale = (scaleFactor / scaledBy)
                // Keep the focus point fixed on screen while zooming
                distancePannedX = px - ((px - distancePannedX) * dScale)
                distancePannedY = py - ((py - distancePannedY) * dScale)
                FLog.d("onScale:: scalefactor - $scaleFactor")

                // Worked example: focus at x=100, pan 0, zoom 1→2 gives pan 100 − 100·2 = −100;
                // with width 500 the bound is 500 − 1000 = −500, so −100 is kept.
                maxWidth = width.toFloat() - (width.toFloat() * scaleFactor)
                maxHeight = height.toFloat() - (height.toFloat() * scaleFactor)
                distancePannedX = Math.max(maxWidth, Math.min(0f, distancePannedX))
                distancePannedY = Math.max(maxHeight, Math.min(0f, distancePannedY))

                (layoutManager as FlyerLayout).requestLayout()
                invalidate()
                return true
            }
        })

        panDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                FLog.d("onScroll:: distanceX $distanceX, distanceY $distanceY")

                // Scroll distances are in screen pixels from the raw event; dividing by the zoom
                // makes a 10-pixel drag at 2x shift the pan by 5.
                distancePannedX -= distanceX / scaleFactor
                distancePannedY -= distanceY / scaleFactor
                // Clamp to the range [maxWidth, 0], the same rule onScale applies.
                if (distancePannedX > 0) {
                    distancePannedX = 0f
                } else if (distancePannedX < maxWidth) {
                    distancePannedX = maxWidth
                }

                if (distancePannedY > 0) {
                    distancePannedY = 0f
                } else if (distancePannedY < maxHeight) {
                    distancePannedY = maxHeight
                }

                FLog.d("onScroll:: distancePannedX $distancePannedX, distancePannedY $distancePannedY")
                invalidate()
                return true
            }

            // dispatchTouchEvent discards what the detectors return, so this value does not decide
            // whether the view consumes the touch.
            override fun onDown(e: MotionEvent): Boolean {
                FLog.d("onDown:: $e")
                return true
            }
        })
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Save and restore keep the zoom matrix from applying to anything drawn after the
        // children.
        canvas.save()

        if (scaleFactor == 1.0f) {
            distancePannedX = 0.0f
            distancePannedY = 0.0f
        }

        // The matrix is rebuilt from the current scale and pan before drawing.
        drawingMatrix.setScale(scaleFactor, scaleFactor)
        // Translation is applied after scaling, so a content point x lands at x·scale + pan on
        // screen.
        drawingMatrix.postTranslate(distancePannedX, distancePannedY)
        canvas.setMatrix(drawingMatrix)

        super.dispatchDraw(canvas)

        canvas.restore()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        FLog.e("dispatchTouchEvent::original event - ${ev?.x}, ${ev?.y}")

        // Rebuilt from the same state that dispatchDraw uses, so the inverse matches what is
        // currently on screen.
        drawingMatrix = Matrix()
        mappingMatrix = Matrix()

        FLog.d("dispatchTouchEvent::drawingMatrix before - ${drawingMatrix.toShortString()}")

        FLog.d("dispatchTouchEvent::translating drawingMatrix by - dx: $distancePannedX, dy: $distancePannedY")
        drawingMatrix!!.setScale(scaleFactor, scaleFactor)
        drawingMatrix!!.postTranslate(distancePannedX, distancePannedY)

        // A copy is transformed and dispatched, which leaves ev in screen space for the gesture
        // detectors.
        val event = MotionEvent.obtain(ev)

        // Map the touch from screen space back into the unscaled content space
        when (ev?.actionMasked) {
            // Pointer actions carry an index in action, so the masked action is matched here.
            MotionEvent.ACTION_DOWN -> {
                // Example: at zoom 2 and pan −100, screen x 300 maps back to (300 + 100) / 2 =
                // 200. Actions not listed in this when pass through unmapped.
                drawingMatrix!!.invert(mappingMatrix)
                event.transform(mappingMatrix)
                FLog.e("dispatchTouchEvent::ACTION_DOWN")
                FLog.d("dispatchTouchEvent::transformed event - ${event.x}, ${event.y}")
            }
            MotionEvent.ACTION_MOVE -> {
                drawingMatrix!!.invert(mappingMatrix)
                event.transform(mappingMatrix)
                FLog.d("dispatchTouchEvent::ACTION_MOVE")
                FLog.d("dispatchTouchEvent::transformed event - ${event.x}, ${event.y}")
            }
            MotionEvent.ACTION_UP -> {
                drawingMatrix!!.invert(mappingMatrix)
                event.transform(mappingMatrix)
                FLog.d("dispatchTouchEvent::ACTION_UP")
                FLog.d("dispatchTouchEvent::transformed event - ${event.x}, ${event.y}")
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                drawingMatrix!!.invert(mappingMatrix)
                event.transform(mappingMatrix)
                FLog.d("dispatchTouchEvent::transformed event - ${event.x}, ${event.y}")
            }
        }

        FLog.d("dispatchTouchEvent::drawingMatrix after - ${drawingMatrix.toShortString()}")
        FLog.d("dispatchTouchEvent::mappingMatrix - ${mappingMatrix.toShortString()}")

        // A null ev throws here. The detectors see raw coordinates so that the pinch focus and
        // scroll distances match the screen-space pan.
        scaleDetector.onTouchEvent(ev!!)
        panDetector.onTouchEvent(ev)

        // Only the copy is recycled, since ev belongs to the caller. The dispatch result is
        // logged, but true is returned regardless.
        val dispatchResult = super.dispatchTouchEvent(event)
        FLog.d("dispatchTouchEvent:: $dispatchResult")
        event.recycle()

        return true
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // RecyclerView's own handling still runs through super, and returning true keeps the rest
        // of the gesture coming to this view.
        super.onTouchEvent(event)

        event?.let {
            FLog.d("onTouchEvent:: $it")
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> FLog.d("ACTION_DOWN")
                MotionEvent.ACTION_UP -> FLog.d("ACTION_UP")
                MotionEvent.ACTION_POINTER_DOWN -> FLog.d("ACTION_POINTER_DOWN")
                MotionEvent.ACTION_POINTER_UP -> FLog.d("ACTION_POINTER_UP")
                MotionEvent.ACTION_MOVE -> FLog.d("ACTION_MOVE::---------------------------")
                MotionEvent.ACTION_CANCEL -> FLog.d("ACTION_CANCEL")
            }
        }
        return true
    }
}
