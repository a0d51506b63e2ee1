/*
 * Renders one image block of a flyer page as an Android view inside Compose, sized to the given
 * width and height, and then composes one AnimationView for each of the block's animations. A
 * horizontal LinearLayout holds a ProductView that loads the image with Coil and connects product
 * click regions to onEvent. On legal pages, a drop-down arrow comes before the ProductView and
 * taps call onToggleLegal. The arrow's rotation, top cropping and a bottom fade show whether the
 * legal page is collapsed.
 */
package com.tortano.android.bellatec.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnLayout
import coil.load
import coil.request.CachePolicy
import coil.size.Size
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.ui.xml.ProductView

@Composable
fun ImageView(
    width: Float,
    height: Float,
    block: Publication.Page.Cell.ImageBlock,
    isBlockedFlyer: Boolean,
    isFlyerFiltered: Boolean,
    isLegalExpanded: Boolean,
    onToggleLegal: () -> Unit,
    onEvent: (Event) -> Unit,
) {
    val context = LocalContext.current
    val windowWidth = context.toDp(width).dp
    val windowHeight = context.toDp(height).dp
    // Legal pages are recognised by their image URL
    val isLegalPage = block.imageUrl.contains("legal", ignoreCase = true)
    // The factory lambda runs only when the view is created, so the flags and block it reads are
    // captured at that moment; no update block applies later values.
    AndroidView(
        modifier = Modifier
            .width(windowWidth)
            .height(windowHeight)
            .padding(vertical = if (isLegalPage) 4.dp else 0.dp),
        factory = {
            LinearLayout(it).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )

                if (isLegalPage) {
                    addView(
                        ImageView(it).apply {
                            setImageResource(R.drawable.drop_down_icon)
                            // The arrow is turned 180 degrees while the legal text is expanded and
                            // stays upright while it is collapsed.
                            rotation = if (isLegalExpanded) 180f else 0f
                            setBackgroundColor(Color.parseColor("#CACACA"))
                        },
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                        ).apply {
                            gravity = Gravity.CENTER
                        },
                    )
                }

                val productView = ProductView(it).apply {
                    this.blockedFlyer = isBlockedFlyer
                    this.filtered = isFlyerFiltered
                    imageUrl = block.imageUrl
                    // Top cropping and the fade_bottom foreground apply only to a collapsed legal
                    // page; an expanded legal page or any other page shows the whole image with no
                    // overlay.
                    isTopCropEnabled = isLegalPage && !isLegalExpanded
                    this.isLegalPage = isLegalPage
                    foreground = if (isLegalPage && !isLegalExpanded) {
                        it.getDrawable(R.drawable.fade_bottom)
                    } else {
                        null
                    }
                    load(imageUrl) {
                        // Size.ORIGINAL makes Coil decode the image at its own dimensions, not the
                        // view's. A transparent placeholder shows while loading, and a failed load
                        // shows solid red.
                        size(Size.ORIGINAL)
                        memoryCachePolicy(CachePolicy.ENABLED)
                        diskCachePolicy(CachePolicy.ENABLED)
                        networkCachePolicy(CachePolicy.ENABLED)
                        placeholder(ColorDrawable(Color.TRANSPARENT))
                        error(ColorDrawable(Color.RED))
                    }

                    // setClickRegions is called once per product, in list order, each time with
                    // that product's regions and the same onEvent callback.
                    val setupClickRegions = {
                        block.products.forEach {
                            setClickRegions(it.clickRegions, onEvent)
                        }
                    }
                    // If the view is not laid out yet or a layout is pending, region setup waits
                    // for the next layout pass; otherwise it runs at once.
                    if (!isLaidOut || isLayoutRequested) {
                        doOnLayout { setupClickRegions() }
                    } else {
                        setupClickRegions()
                    }
                    if (isLegalPage) {
                        setOnClickListener {
                            onToggleLegal()
                        }
                    }
                }
                // A width of zero with weight 1 lets the ProductView take all the width the arrow
                // leaves free.
                addView(
                    productView,
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1f,
                    ),
                )

                // The arrow image has no click listener of its own, so taps on it reach this
                // container listener.
                setOnClickListener {
                    onToggleLegal()
                }
            }
        },
    )
    // Each animation gets the raw width and height passed in, not the dp values computed for the
    // AndroidView.
    block.animations.forEach {
        AnimationView(width, height, it)
    }
}
