/*
 * Fills a bottom sheet with a TipCard whose cancel icon and button both run SetFalseAction on the
 * shared sheet controller.
 */
package app.payment2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref

class PaymentBottomSheet(
    private val sheetController: Ref.ObjectRef<MutableState<Boolean>>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        TipCard(
            onCancelIconClick = remember(sheetController) { SetFalseAction(sheetController) },
            onGotItBtnClick = remember(sheetController) { SetFalseAction(sheetController) }
        )
    }
}
