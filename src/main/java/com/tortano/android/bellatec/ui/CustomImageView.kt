/*
 * Shows a page block's image inside Compose as a classic Android view, sized by passing the given
 * pixel width and height through context.toDp. Coil loads the image into a ProductView, and the
 * view's click regions are attached once it has a layout, with each hit sent to onEvent.
 * Animations are then drawn over it, and a play button is placed for each video click area.
 * Tapping a play button opens that video in CenterVideoVM and hides the page indicator in
 * SearchViewModel.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.ui.unit.dp
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.load
import coil.request.CachePolicy
import coil.size.Size
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.ui.search.SearchViewModel
import com.tortano.android.bellatec.ui.xml.ProductView
import kotlinx.coroutines.flow.update

@Composable
fun CustomImageView(
    width: Float, height: Float, block: Publication.Page.Cell.CenterVideoBlock, onEvent: (Event) -> Unit,
    viewModel: CenterVideoVM = viewModel()
) {
    val searchViewModel: SearchViewModel = viewModel()
    val context = LocalContext.current
    val widthDp = context.toDp(width).dp
    val heightDp = context.toDp(height).dp

    AndroidView(modifier = Modifier
        .width(width = widthDp)
        .height(height = heightDp),
        factory = { context ->
            FrameLayout(context).apply {
                val view = ProductView(context)
                view.imageUrl = block.imageBlock.imageUrl
                // Loads at original resolution rather than at view size. All three caches are
                // enabled. A load failure shows solid red instead of the transparent placeholder.
                view.load(view.imageUrl) {
                    size(Size.ORIGINAL)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                    placeholder(ColorDrawable(Color.TRANSPARENT))
                    error(ColorDrawable(Color.RED))
                }
                // Click regions need the view's measured size, so wait for layout if it hasn't happened yet
                if (view.isLaidOut && !view.isLayoutRequested) {
                    // setClickRegions is called once per product, each with that product's
                    // regions.
                    block.imageBlock.products.forEach {
                        view.setClickRegions(it.clickRegions) { event -> onEvent(event) }
                    }
                } else {
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // Detaching first means regions are set only on the first layout pass,
                            // not again on every later resize.
                            v.removeOnLayoutChangeListener(this)
                            block.imageBlock.products.forEach {
                                view.setClickRegions(it.clickRegions) { event -> onEvent(event) }
                            }
                        }
                    })
                }
                // MATCH_PARENT makes the image fill the frame, which the modifier sizes to the
                // requested width and height.
                addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }
    )
    block.imageBlock.animations.forEach { animation ->
        AnimationView(width, height, animation)
    }
    block.centerVideos.forEach { (videoUrl, clicks) ->
        clicks.forEach { click ->
            Box(modifier = Modifier.offset(context.toDp(click.x.toFloat() * width).dp, context.toDp(click.y.toFloat() * height).dp)) {
                // The size arguments are passed as height first, then width.
                PlayButton(
                    {
                        viewModel.openVideo(videoUrl)
                        searchViewModel.isShowingPageIndicator.update { false }
                    }, context.toDp(click.height.toFloat() * height), context.toDp(click.width.toFloat() * width)
                )

            }
        }
    }
}
