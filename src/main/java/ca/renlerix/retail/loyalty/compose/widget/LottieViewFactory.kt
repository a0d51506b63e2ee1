/*
 * Builds the loading card for LottieLoader by reading themed loader attributes, adding a Lottie
 * animation and giving the card a fixed size.
 */
package ca.renlerix.retail.loyalty.compose.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class LottieViewFactory : Function1<Context, LoaderCardView> {
    override fun invoke(context: Context): LoaderCardView {
        val loader = LoaderCardView(context)
        // The TypedArray comes from the styleLoader theme attribute. It must be released in the
        // finally block below.
        val a = loader.context.obtainStyledAttributes(
            null,
            theme.ThemeAttrs.loaderAttrs,
            R.attr.styleLoader,
            0
        )

        try {
            val lottieView = LottieAnimationView(loader.context, null, 0).apply {
                // The animation uses the resource at index 3 of the styled attributes, falling
                // back to loading_dots when it is unset.
                setAnimation(a.getResourceId(3, R.raw.loading_dots))
                playAnimation()
                // With a repeat count of Int.MAX_VALUE, the animation effectively loops without
                // end.
                repeatCount = Int.MAX_VALUE
                visibility = View.VISIBLE
            }

            loader.addView(
                lottieView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )

            // Zero elevation and a transparent background keep the card from drawing a visible
            // surface around the animation.
            loader.elevation = 0f
            loader.setCardBackgroundColor(
                loader.resources.getColor(
                    android.R.color.transparent
                )
            )

        } catch (e: Exception) {
            // On failure the error is logged and the card is still returned and sized, just
            // without its animation.
            LogInstrumentation.e(
                LoaderCardView::class.java.simpleName,
                "Exception occurred while instantiating loader",
                e
            )
        } finally {
            a.recycle()
        }

        // Width and height come from dimension resources and are truncated to whole pixels by
        // toInt.
        val width =
            context.resources.getDimension(R.dimen.loader_width)
                .toInt()
        val height =
            context.resources.getDimension(R.dimen.loader_height)
                .toInt()
        loader.layoutParams = ViewGroup.LayoutParams(width, height)
        return loader
    }
}
