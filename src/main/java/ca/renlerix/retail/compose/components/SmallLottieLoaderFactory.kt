/*
 * Builds a CTCLottieLoaderView sized from the loader_width and loader_height dimension resources,
 * the same ones LottieLoaderViewFactory reads.
 */
package ca.renlerix.retail.compose.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ca.renlerix.retail.common.widget.CTCLottieLoaderView

class SmallLottieLoaderFactory: (Context) -> View {
    override fun invoke(
        context: Context
    ): View = CTCLottieLoaderView(context).apply {
        // toInt truncates the Float pixel size from getDimension, so 31.5 becomes 31.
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
