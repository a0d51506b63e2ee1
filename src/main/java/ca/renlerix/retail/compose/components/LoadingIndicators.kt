/*
 * Shows a Lottie loader view centered in a box that fills its parent, in two variants. One variant
 * has a grey area background and the other has no background. Each function remembers its view
 * factory, so AndroidView receives the same factory across recompositions.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import resources.ResourceColors

object LoadingIndicators {
    @Composable
    @JvmStatic
    @JvmName("showLottieLoadingBox")
    internal fun showLottieLoadingBox() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ResourceColors.colorOf(R.color.grey_area_background_color),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // remember keeps one factory per composition; AndroidView invokes it to create the
            // loader view.
            val loaderFactory = remember { LottieLoaderViewFactory() }
            AndroidView(factory = loaderFactory)
        }
    }

    @Composable
    @JvmStatic
    @JvmName("showSmallLottieLoadingBox")
    internal fun showSmallLottieLoadingBox() {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // This factory reads the same loader_width and loader_height dimensions as the other
            // one, so the two boxes differ only by background.
            val loaderFactory = remember { SmallLottieLoaderFactory() }
            AndroidView(factory = loaderFactory)
        }
    }
}
