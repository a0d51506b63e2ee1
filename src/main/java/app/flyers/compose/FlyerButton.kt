/*
 * Wraps the shared no-flyer content in a full-width, rounded, elevated card. Tapping the card
 * always sends FlyerEvent.SeeAllEvent to the caller's callback. The object holds no state, and
 * each call builds a new card.
 */
package app.flyers.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.renlerix.retail.compose.components.clickableWithRipple
import app.ui.typography.Spacing
import flyerevents.FlyerEvent

/**
 * FlyerButton
 * Card that sends a flyer event through [flyerContract] when clicked.
 */
internal object FlyerButton {
    /**
     * Every click sends FlyerEvent.SeeAllEvent; the card body is the shared no-flyer content.
     */
    @Composable
    fun drawButton(
        flyerContract: (FlyerEvent) -> Unit
    ) {
        val shape = RoundedCornerShape(Spacing.SMALL_16.space)
        val elevation = Spacing.TINY_8.space
        // clickableWithRipple comes before padding in the modifier chain, so the horizontal
        // padding margins are inside the clickable area and taps there also send the event.
        Card(modifier = Modifier
            .clickableWithRipple({flyerContract(FlyerEvent.SeeAllEvent)})
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Spacing.SMALL_16.space),
            shape = shape,
            elevation = elevation,
            content = NoFlyerContentHolder.noFlyerContent)

    }
}
