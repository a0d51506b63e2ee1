/*
 * Runs a timed splash sequence. After a 300 ms pause it starts three concurrent coroutines in the
 * receiver scope and returns without waiting for them. One sweeps slideAnimation three times and
 * then calls onAnimationComplete. The others cross-fade the two logo alphas and fade lottieImage
 * in, each timed from the same start rather than from the slide.
 */
package ca.renlerix.app.splash_screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.SplashScreenAnimation(
    slideAnimation: Animatable<Float, AnimationVector1D>,
    screenWidth: Int,
    slideAnimationSpecs: List<AnimationSpec<Float>>,
    onAnimationComplete: () -> Unit,
    currentStep: MutableState<Int>,
    logoAlpha: Animatable<Float, AnimationVector1D>,
    whiteLogoAlpha: Animatable<Float, AnimationVector1D>,
    lottieImage: Animatable<Float, AnimationVector1D>
) {
    //Init Delay
    delay(300)
    // slideAnimationSpecs must hold at least three specs, because indices 0 to 2 are read in
    // order.
    launch {
        slideAnimation.animateTo(
            targetValue = screenWidth.toFloat(), animationSpec = slideAnimationSpecs[0]
        )
        currentStep.value = 1
        // Resetting to 0 makes the next pass sweep the full width again.
        slideAnimation.snapTo(0f)
        delay(50)
        slideAnimation.animateTo(
            targetValue = screenWidth.toFloat(), animationSpec = slideAnimationSpecs[1]
        )
        currentStep.value = 2
        slideAnimation.snapTo(0f)
        delay(50)
        slideAnimation.animateTo(
            targetValue = screenWidth.toFloat(), animationSpec = slideAnimationSpecs[2]
        )
        currentStep.value = 3

        //Complete Slide Animation
        delay(50)
        // Fires after the third sweep, whether or not the fades have finished.
        onAnimationComplete()
    }

    //Fade out the logo and fade in the white logo
    launch {
        delay(100)

        // Both fades run in parallel, so the logo swap ends 250 ms after this block starts.
        launch {
            logoAlpha.animateTo(
                targetValue = 0f, animationSpec = tween(durationMillis = 150, easing = LinearEasing)
            )
        }

        launch {
            whiteLogoAlpha.animateTo(
                targetValue = 1f, animationSpec = tween(durationMillis = 150, easing = LinearEasing)
            )
        }
    }

    //Fade in the lottie image
    launch {
        // This is 945 ms after launch, or 1245 ms after the function was called.
        delay(945)


        lottieImage.animateTo(
            targetValue = 1f, animationSpec = tween(durationMillis = 150, easing = LinearEasing)
        )
    }
}
