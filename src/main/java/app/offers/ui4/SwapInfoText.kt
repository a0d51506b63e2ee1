/*
 * Draws a small swap-left label inside the caller's BoxScope, so it can be aligned to the tile's
 * bottom start corner. The offer quantity is formatted into a string resource.
 */
package app.offers.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.SwapInfo
import app.compose.semantics.bodyText

@Composable
fun swapInfoText(boxScope: BoxScope, swapInfo: SwapInfo) {
    // Returning before the Box is emitted means a hidden label takes no space in the tile.
    if(swapInfo.showSwapLeft == false) return
    // Label pinned to the bottom start of the surrounding tile
    Box(modifier = with(boxScope) { Modifier.align(Alignment.BottomStart) }.padding(bottom = 10.dp).clip(RoundedCornerShape(topEnd = 11.dp, bottomEnd = 11.dp)).background(colorResource(2131100244)).padding(horizontal = 4.dp)) {
        // stringResource formats offerQuantity into the resource's placeholder, so the string
        // needs one format argument.
        val text = stringResource(2132019332, swapInfo.offerQuantity)
        val color = colorResource(2131100245)
        // This padding plus the Box's own 4 dp horizontal padding leaves 8 dp on each side of the
        // text inside the pill, whose right corners alone are rounded.
        bodyText(text = text, modifier = Modifier.padding(horizontal = 4.dp).testTag("offersSwapLeftText"), color = color)
    }
}
