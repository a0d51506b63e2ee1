package bellarix.interac

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.interac.payment.InteracPaymentViewModel
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.InteracScreenContent
import kotlin.jvm.internal.Ref

/**
 * Bottom sheet body that hands remembered confirm and dismiss actions to InteracScreenContent.
 */
class BottomSheetContent(
    val stateHolder: Ref.ObjectRef<MutableState<Boolean>>,
    val formState: InteracPaymentViewModel,
    val card: BankCardInfo
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Both actions hide the sheet; each is rebuilt only for a new stateHolder, and each has
        // its own slot, so they can be replaced separately.
        val confirmAction = remember(stateHolder) { DismissAction(stateHolder) }
        val dismissAction = remember(stateHolder) { DismissAction(stateHolder) }
        InteracScreenContent(
            confirmAction,
            dismissAction,
            formState,
            card,
        )
    }
}
