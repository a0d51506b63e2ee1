package app.payment2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class PaymentBottomSheet(
    private val sheetController: TipSheetController
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Keying remember on sheetController reuses the same action objects across recompositions
        // and rebuilds them only when the controller changes.
        TipCard(
            onCancel = remember(sheetController) { TipCancelAction(sheetController) },
            onConfirm = remember(sheetController) { TipConfirmAction(sheetController) }
        )
    }
}
