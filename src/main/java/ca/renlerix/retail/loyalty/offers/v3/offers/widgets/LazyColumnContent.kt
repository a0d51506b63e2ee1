/*
 * Adds a single lazy-list item that fills the parent's full size and shows the looping loading
 * animation centered within it.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class LazyColumnContent : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            LottieAnimationBox.lottieAnimationBox(Modifier.fillParentMaxSize(), Alignment.Center)
        }
    }
}
