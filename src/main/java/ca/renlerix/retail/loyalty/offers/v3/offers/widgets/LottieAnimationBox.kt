/*
 * Shows a looping loading animation centered inside a box that takes the caller's modifier.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ca.renlerix.retail.loyalty.offers.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

object LottieAnimationBox {

    // The alignment argument is not used; the animation is always centered.
    @Composable
    fun lottieAnimationBox(modifier: Modifier, alignment: Alignment) {
        // The composition is parsed from a raw resource and remembered across recompositions; the
        // delegated value stays null until loading finishes.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loyalty_offers_loading_animation))
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // IterateForever keeps the animation looping for as long as this box stays in
            // composition.
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
            )
        }
    }
}
