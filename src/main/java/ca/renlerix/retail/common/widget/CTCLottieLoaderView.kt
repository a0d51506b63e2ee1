/*
 * Builds a flat, transparent card with one Lottie animation view centred inside it, and starts the
 * animation looping as soon as the card is constructed. Both constructors go through
 * applyAttributes. That method reads the styled attributes, picks the animation resource, adds the
 * child view and restyles the card. Any exception there is logged instead of thrown, so
 * construction still completes, and the typed array is recycled either way.
 */
package ca.renlerix.retail.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import benefits.partner.StyleableAttributes

/**
 * Card that plays a looping Lottie loader animation.
 */
class CTCLottieLoaderView : CardView {

    constructor(context: Context) : super(context, null) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    /**
     * Each call adds one more animation child to the card, so a second call leaves two loaders
     * stacked in the centre.
     */
    fun applyAttributes(attrs: AttributeSet?) {
        val typedAttributes = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.buttonAttrs,
            R.attr.cardLoaderViewStyle,
            0
        )

        try {
            val lottieAnimationView = LottieAnimationView(context, attrs, 0)
            // When styleable index 3 holds no resource, the bundled ctc_loader_animation is used.
            lottieAnimationView.setAnimation(
                typedAttributes.getResourceId(
                    3,
                    R.raw.ctc_loader_animation
                )
            )
            lottieAnimationView.playAnimation()
            lottieAnimationView.repeatCount = Int.MAX_VALUE
            lottieAnimationView.visibility = View.VISIBLE

            addView(
                lottieAnimationView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )

            elevation = 0f
            setCardBackgroundColor(resources.getColor(android.R.color.transparent))
        } catch (e: Exception) {
            Log.e(TAG, "Exception occurred while instantiating loader", e)
        } finally {
            // This runs whether the try block succeeds or fails, so the TypedArray is always
            // released.
            typedAttributes.recycle()
        }
    }

    companion object {
        private const val TAG = "CTCLottieLoaderView"
    }
}
