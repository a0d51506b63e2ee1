/*
 * Builds a CTCLottieLoaderView for the given context, with fixed layout params taken from the
 * loader dimension resources.
 */
package ca.renlerix.retail.compose.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ca.renlerix.retail.common.widget.CTCLottieLoaderView

class LottieLoaderViewFactory: (Context) -> View {
    override fun invoke(
        context: Context
    ): View = CTCLottieLoaderView(context).apply {
        // getDimension returns a Float in pixels, and toInt truncates it, so 48.75 becomes 48.
        val width =
            context.resources.getDimension(R.dimen.loader_width).toInt()
        val height =
            context.resources.getDimension(R.dimen.loader_height).toInt()
        layoutParams = ViewGroup.LayoutParams(
            width,
            height,
        )
    }
}
