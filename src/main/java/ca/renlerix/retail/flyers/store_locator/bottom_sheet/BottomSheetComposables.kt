/*
 * Holds two composable lambdas for a bottom sheet. The sheet body accepts a SnackbarHostState but
 * never uses it. The drag handle centres the Material3 default handle inside a full-width grey
 * strip with a test tag.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import ca.renlerix.retail.flyers.R

/**
 * The opt-in is needed to use the experimental Material3 APIs referenced inside this object, such
 * as BottomSheetDefaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object BottomSheetComposables {

    val sheetContent: @Composable (SnackbarHostState) -> Unit = {
        // Intentionally renders nothing.
    }

    val dragHandleContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(color = colorResource(R.color.grey4), shape = RectangleShape)
                .testTag("changeStoreDragHandle"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The strip around the handle has no fixed height, so the handle's own size sets how
            // tall it is.
            BottomSheetDefaults.DragHandle()
        }
    }
}
