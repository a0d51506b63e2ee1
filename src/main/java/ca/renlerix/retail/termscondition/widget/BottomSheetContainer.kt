/*
 * Wraps caller content in a modal bottom sheet that opens fully expanded and closes through an
 * animated hide before it tells the caller. A remembered flag keeps the sheet in composition until
 * the hide finishes. Once that flag turns false, nothing here sets it back, so the sheet stays
 * gone for the life of this composition.
 */
package ca.renlerix.retail.termscondition.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetContainer(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    val showBottomSheet = remember { mutableStateOf(true) }
    // With skipPartiallyExpanded = true the sheet has no half-height stop, so it is either fully
    // expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                // Hide the sheet first, then drop it from composition and notify the caller
                scope.launch {
                    sheetState.hide()
                    showBottomSheet.value = false
                    onDismiss()
                }
            },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() }) {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val parentHeight = maxHeight
                // The content box takes 85% of the height the sheet offers, so 800dp available
                // gives a 680dp box.
                val containerHeight =
                    parentHeight * 0.85f
                val modifier = Modifier
                    .height(containerHeight)
                    .fillMaxWidth()

                Box(
                    modifier = modifier
                ) {
                    content()
                }
            }
        }
    }
}
