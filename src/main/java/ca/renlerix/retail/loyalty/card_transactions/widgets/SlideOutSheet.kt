package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.color.ColorToken

/**
 * Common composable to show the slide out view.
 *
 * @param title The title for the sheet content.
 * @param body The body description for the sheet content.
 * @param buttonText The text for the button composable.
 * @param onClose The lambda to perform action when user clicks on the button.
 *
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun show(
    title: String?,
    body: String?,
    buttonText: String,
    onClose: () -> Unit
) {
    // Remembered so the sheet state gets one predicate instance for the sheet's lifetime.
    val confirmValueChange = remember { SheetNotHiddenPredicate() }
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = false, confirmValueChange = confirmValueChange)

    // Back press, scrim tap (empty onDismissRequest) and drag to Hidden are all blocked, so the
    // sheet leaves only when the caller stops composing show(), e.g. from onClose.
    ModalBottomSheet(
        onDismissRequest = { },
        sheetState = state,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = false
        ),
        containerColor = ColorToken.WHITE.color,
        dragHandle = SlideOutComposables.titleLambda,
        content = {
            ModalSheetContent(
                title = title,
                body = body,
                buttonText = buttonText,
                onClose = onClose)
        }
    )
}
