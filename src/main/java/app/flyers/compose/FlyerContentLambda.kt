/*
 * Composable content for a scaffold that receives the scaffold's inner padding when invoked. The
 * constructor captures an availability flag, the flyers view model, a modifier and a click
 * handler, and invoke reads them on each composition. It shows either a centred small loading
 * animation or the flyer list with the padding applied.
 */
package app.flyers.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ca.renlerix.retail.compose.components.LoadingIndicators
import ca.renlerix.retail.flyers.all_flyers.AllFlyersEvent
import ca.renlerix.retail.flyers.all_flyers.AllFlyersViewModel

class FlyerContentLambda(
    private val isAvailable: Boolean?, private val flyer: AllFlyersViewModel, private val modifier: Modifier, private val onFlyerClick: (AllFlyersEvent) -> Unit)
{
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The loading box appears only when isAvailable is exactly true. Both false and null fall
        // through to the list.
        if (isAvailable == true) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicators.showSmallLottieLoadingBox()
            }
        } else {
            // innerPadding is added on top of the caller's modifier, so the list stays clear of
            // the scaffold's bars.
            FlyerList(
                flyers = flyer, // Pass the ViewModel
                modifier = modifier.padding(innerPadding),
                onEvent = onFlyerClick
            )
        }
    }
}
