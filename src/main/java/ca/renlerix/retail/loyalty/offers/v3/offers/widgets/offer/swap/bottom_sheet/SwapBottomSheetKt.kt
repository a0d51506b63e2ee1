/*
 * Shows a modal bottom sheet for swapping one offer tile for another. The sheet state skips the
 * partially expanded step, so the sheet is either hidden or fully expanded. A dismiss request runs
 * a remembered LaunchSheetDismissOnClose built from the sheet state, doAfterHiding and the
 * composition's coroutine scope. The body comes from SwapBottomSheetContent2, which receives that
 * same scope, state and the click callbacks.
 */
@file:JvmName("SwapBottomSheetKt")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.colorResource
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwapBottomSheet(
    swapCandidate: OfferTile,
    targetOffer: OfferTile,
    doAfterHiding: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on all three inputs, so a new doAfterHiding replaces the dismiss action instead of
    // leaving a stale callback in place.
    val onHide = remember(coroutineScope, sheetState, doAfterHiding) {
        LaunchSheetDismissOnClose(sheetState, doAfterHiding, coroutineScope)
    }
    val containerColor = colorResource(R.color.coc6_background_washed)
    // dragHandle is null, so no handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = { onHide.invoke() },
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = null,
        content = SwapBottomSheetContent2(
            coroutineScope,
            sheetState,
            doAfterHiding,
            swapCandidate,
            targetOffer,
            onPrimaryClick,
            onSecondaryClick
        ),
    )
}
