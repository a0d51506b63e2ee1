/*
 * Draws the splash screen as layered full-size backgrounds, two stacked images and a looping
 * Lottie animation, all read from remembered Animatable values. A LaunchedEffect hands those
 * values, the tweens, the screen width and onAnimationEnd to SplashScreenAnimation, and the layout
 * only reads them. backgroundIndex picks the settled colour, while fooScale slides the next colour
 * in from the left.
 */
@file:JvmName("SplashScreenKt")

package ca.renlerix.app.splash_screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ca.renlerix.app.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.typography.Spacing

@Composable
fun SplashScreen(onAnimationEnd: () -> Unit) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val fooScale = remember { Animatable(initialValue = 0f) }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.triangle))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )
    val bikeOpacity = remember { Animatable(initialValue = 0f) }
    val tonalFooOpacity = remember { Animatable(initialValue = 1f) }
    val barOffsetY = remember { Animatable(initialValue = 0f) }
    // Remembered so the colour step survives recomposition; it indexes bgColors, which has four
    // entries, so only 0 to 3 are valid.
    val backgroundIndex = remember { mutableIntStateOf(0) }

    // Rebuilt on every recomposition because colorResource is read during composition; entry 0 is
    // Color.Unspecified and entries 1 to 3 come from resources.
    val bgColors = listOf(
        Color.Unspecified,
        colorResource(R.color.primary_tone),
        colorResource(R.color.success_tone),
        colorResource(R.color.warning_tone)
    )

    val animSpeeds = listOf(
        tween<Float>(durationMillis = 300, easing = LinearOutSlowInEasing),
        tween<Float>(durationMillis = 300, easing = FastOutSlowInEasing),
        tween<Float>(durationMillis = 300, easing = FastOutSlowInEasing)
    )

    // Keyed on a constant, so the block starts once when SplashScreen enters composition and
    // recomposition does not restart it; it keeps the animSpeeds and onAnimationEnd it captured at
    // that point.
    LaunchedEffect(key1 = true, block = {
        SplashScreenAnimation(
            fooScale,
            screenWidthDp,
            animSpeeds,
            onAnimationEnd,
            backgroundIndex,
            tonalFooOpacity,
            barOffsetY,
            bikeOpacity
        )
    })

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = bgColors[backgroundIndex.intValue])
        )
        // The next background colour slides in from the left
        if (backgroundIndex.intValue < 3) {
            // The offset puts this layer's left edge at fooScale minus the screen width: on a 400
            // dp screen, fooScale 0 gives -400 dp (fully off screen), 100 gives -300 dp (100 dp
            // showing) and 400 covers the screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(x = (fooScale.value - screenWidthDp).dp)
                    .background(color = bgColors[backgroundIndex.intValue + 1])
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val spacing = Spacing.MEDIUM_32
            Spacer(modifier = Modifier.height(spacing.space))
            // Both images share one Box, so the second is drawn over the first; the first starts
            // fully visible from tonalFooOpacity, and the second starts at alpha 0 from
            // barOffsetY.
            Box {
                Image(
                    painter = painterResource(R.drawable.ic_triangle_bar_tonal_foo_with_moons),
                    contentDescription = null,
                    modifier = Modifier.alpha(tonalFooOpacity.value)
                )
                Image(
                    painter = painterResource(R.drawable.ic_triangle_bar_tinted_bike_with_moons),
                    contentDescription = null,
                    modifier = Modifier.alpha(barOffsetY.value)
                )
            }
            Spacer(modifier = Modifier.height(spacing.space))
            // Size is fixed at 100 dp and alpha starts at 0 from bikeOpacity, so the animation
            // shows only as that value rises.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .size(100.dp)
                    .alpha(bikeOpacity.value)
            )
        }
    }
}
