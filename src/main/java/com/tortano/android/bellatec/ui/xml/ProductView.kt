/*
 * An image view for a flyer block that sends taps to product regions. setClickRegions pairs each
 * region with a callback. The gesture detector claims a touch only when it lands inside a region,
 * and the tap then runs that callback with the region's event.
 */
package com.tortano.android.bellatec.ui.xml

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.tortano.android.bellatec.ClickRegion
import com.tortano.android.bellatec.ui.Event

/**
 * A flyer block's image with its tappable product regions. Regions are fractions of the view's size; a tap inside one
 * sends its event. isTopCropEnabled shows only the top of the image, scaled to the view's width.
 */
class ProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var imageUrl: String? = null
    var blockedFlyer: Boolean = false
    var filtered: Boolean = false
    var isLegalPage: Boolean = false
    var isTopCropEnabled: Boolean = false
        set(value) {
            field = value
            // MATRIX lets onLayout place the image with its own matrix; FIT_XY stretches the image
            // to fill the view in both directions.
            scaleType = if (value) ScaleType.MATRIX else ScaleType.FIT_XY
            requestLayout()
        }

    /**
     * Nothing here removes entries, so repeated setClickRegions calls add to this list.
     */
    private val regions = mutableListOf<Pair<ClickRegion, (Event) -> Unit>>()

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning false outside every region leaves the gesture to super.onTouchEvent.
        override fun onDown(e: MotionEvent): Boolean = regionAt(e) != null

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val (region, onClick) = regionAt(e) ?: return false
            region.value?.let(onClick)
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_XY
    }

    fun setClickRegions(clickRegions: List<ClickRegion>, onClick: (Event) -> Unit) {
        clickRegions.forEach { regions.add(it to onClick) }
    }

    private fun regionAt(e: MotionEvent): Pair<ClickRegion, (Event) -> Unit>? {
        if (width == 0 || height == 0) return null
        val x = e.x / width
        val y = e.y / height
        // When regions overlap, lastOrNull picks the one added last. For example, a tap at 40,30
        // on a 100x100 view becomes 0.4,0.3, which is inside a region at x 0.3 with width 0.2.
        return regions.lastOrNull { (r, _) -> x >= r.x && x <= r.x + r.width && y >= r.y && y <= r.y + r.height }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val d = drawable
        if (isTopCropEnabled && d != null && d.intrinsicWidth > 0) {
            // For example, a 1080-wide view and a 540-wide drawable give scale 2, so the image
            // fills the width and anything below the view's height is cut off.
            val scale = width.toFloat() / d.intrinsicWidth
            imageMatrix = Matrix().apply { setScale(scale, scale) }
        }
    }
}
