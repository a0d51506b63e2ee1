/*
 * Places an animated image over a region whose x, y, width and height are scaled by the given
 * width and height. AnimationView sizes and offsets the box, turns the loop settings into a Coil
 * repeat count, and picks a decoder by platform version. Both image views show a static image
 * first, then a coroutine sets playAnimation after autoplayDelay seconds so the animated request
 * is composed on top.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount
import com.tortano.android.bellatec.AnimationRegion

/**
 * Only a trailing ".webp", matched case-insensitively, is rewritten, so "a/b.WEBP" becomes
 * "a/b.gif" while "a.webp?x=1" is returned unchanged.
 */
fun changeToGifUrl(url: String): String {
    return if (url.endsWith(".webp", ignoreCase = true)) {
        url.replace("\\.webp$".toRegex(RegexOption.IGNORE_CASE), ".gif")
    } else {
        url
    }
}

/**
 * Coil's repeat count counts plays after the first, with -1 meaning forever. Looping off gives 0,
 * one play; loopCount 0 or any negative value gives -1; loopCount 3 gives 2, three plays in all.
 */
fun resolveRepeatCount(loopCount: Int, shouldLoop: Boolean): Int {
    return if (!shouldLoop) {
        0
    } else if (loopCount == 0) {
        -1
    } else if (loopCount > 0) {
        loopCount - 1
    } else {
        -1
    }
}

@Composable
fun AnimationView(
    width: Float,
    height: Float,
    animation: AnimationRegion
) {
    val context = LocalContext.current
    
    // Each region value is multiplied by the matching container size before toDp, so x 0.25 with
    // width 400 passes 100.
    val animationWidthDp = context.toDp((animation.width * width).toFloat()).dp
    val animationHeightDp = context.toDp((animation.height * height).toFloat()).dp
    val animationXDp = context.toDp((animation.x * width).toFloat()).dp
    val animationYDp = context.toDp((animation.y * height).toFloat()).dp
    
    val repeatCount = resolveRepeatCount(animation.config.loopCount, animation.config.shouldLoop)
    val autoplayDelay = animation.config.autoplayDelay
    
    // Start and top padding place the box inside its parent, then width and height fix it to the
    // scaled region.
    Box(
        modifier = Modifier
            .padding(start = animationXDp, top = animationYDp)
            .width(animationWidthDp)
            .height(animationHeightDp)
    ) {
        // ImageDecoderDecoder relies on the platform ImageDecoder from API 28; older devices take
        // a .gif URL decoded by GifDecoder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            AnimationWebpView(
                url = animation.url,
                loopCount = repeatCount,
                autoplayDelay = autoplayDelay
            )
        } else {
            val gifUrl = changeToGifUrl(animation.url)
            AnimationGifView(
                url = gifUrl,
                loopCount = repeatCount,
                autoplayDelay = autoplayDelay
            )
        }
    }
}

@Composable
fun AnimationWebpView(
    url: String,
    loopCount: Int,
    autoplayDelay: Double
) {
    var playAnimation by remember { mutableStateOf(false) }
    
    // Keyed on Unit, the timer runs once while this composable stays composed; 1.5 seconds waits
    // 1500 ms, and zero or negative values start at once.
    LaunchedEffect(Unit) {
        kotlinx.coroutines.delay((autoplayDelay * 1000).toLong())
        playAnimation = true
    }
    
    val context = LocalContext.current
    // Both requests are remembered without keys, so later changes to url or loopCount do not
    // rebuild them while this composable stays composed.
    val staticWebpRequest = remember {
        ImageRequest.Builder(context).data(url).build()
    }
    val animatedWebpRequest = remember {
        ImageRequest.Builder(context)
            .data(url)
            .decoderFactory(ImageDecoderDecoder.Factory())
            .repeatCount(loopCount)
            .build()
    }
    
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The animated image is composed only once the autoplay delay has passed;
        // alpha then switches from the static image to the animated one.
        AsyncImage(
            model = staticWebpRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().alpha(if (playAnimation) 0f else 1f)
        )
        
        if (playAnimation) {
            AsyncImage(
                model = animatedWebpRequest,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().alpha(if (playAnimation) 1f else 0f)
            )
        }
    }
}

@Composable
fun AnimationGifView(
    url: String,
    loopCount: Int,
    autoplayDelay: Double
) {
    var playAnimation by remember { mutableStateOf(false) }
    
    LaunchedEffect(Unit) {
        kotlinx.coroutines.delay((autoplayDelay * 1000).toLong())
        playAnimation = true
    }
    
    val context = LocalContext.current
    val staticGifRequest = remember {
        ImageRequest.Builder(context).data(url).build()
    }
    // Only this request carries the decoder and repeat count; the static request above uses Coil's
    // default decoding.
    val animatedGifRequest = remember {
        ImageRequest.Builder(context)
            .data(url)
            .decoderFactory(GifDecoder.Factory())
            .repeatCount(loopCount)
            .build()
    }
    
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The animated image is composed only once the autoplay delay has passed;
        // alpha then switches from the static image to the animated one.
        AsyncImage(
            model = staticGifRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().alpha(if (playAnimation) 0f else 1f)
        )
        
        if (playAnimation) {
            AsyncImage(
                model = animatedGifRequest,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().alpha(if (playAnimation) 1f else 0f)
            )
        }
    }
}
