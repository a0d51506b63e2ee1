/*
 * Shows a modal bottom sheet whose body is HowToSwapBottomSheetContent. The same sheet state,
 * onClose and scope go to both the dismiss handler and the content, so each close path drives one
 * sheet.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.rememberCoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowToSwapBottomSheet(
    onClose: () -> Unit,
) {
    // Both are remembered, so recomposition keeps the same scope and sheet state.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = LaunchSheetHideAndNotify(sheetState, onClose, coroutineScope),
        sheetState = sheetState,
        containerColor = colorResource(id = 2131100246),
        content = {
            HowToSwapBottomSheetContent(sheetState, onClose, coroutineScope)()
        },
        )
}
