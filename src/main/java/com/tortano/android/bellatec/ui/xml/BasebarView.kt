/*
 * Image view whose measured height comes from its measured width and an aspect ratio, so the view
 * keeps that proportion.
 */
package com.tortano.android.bellatec.ui.xml

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.FLog

import kotlin.math.roundToInt

@Instrumented
class BasebarView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Zero or negative ratios fall back to 1.0, which keeps the division in onMeasure from
     * dividing by zero or giving a negative height.
     */
    var aspectRatio: Double = 1.0
        set(value) {
            field = if (value <= 0.0) 1.0 else value
        }

    // Height follows the measured width divided by the aspect ratio.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        FLog.d("BasebarView", "onMeasure::aspectRatio - $aspectRatio; measuredWidth - $measuredWidth; measuredHeight - ${(measuredWidth / aspectRatio).roundToInt()}")

        // With width 300 and ratio 2.0 the height is 150; the parent's height spec is overridden.
        setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).roundToInt())
    }
}
