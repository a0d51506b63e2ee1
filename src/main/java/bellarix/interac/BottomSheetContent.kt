package bellarix.interac

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.interac.payment.InteracPaymentViewModel
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.InteracScreenContent

/**
 * Bottom sheet body that hands remembered confirm and dismiss actions to InteracScreenContent.
 */
class BottomSheetContent(
    val stateHolder: CardSheetState,
    val formState: InteracPaymentViewModel,
    val card: BankCardInfo
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Here the test is changed and 0x11 against 16.
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            // Each changed and rememberedValue call takes the next slot. These two blocks must
            // keep the same order in every composition.
            val holderChanged = composer.changed(stateHolder)
            var confirmAction = composer.rememberedValue()
            // The action is rebuilt only for a new stateHolder or an empty slot.
            if (holderChanged || confirmAction === Composer.Empty) {
                confirmAction = CardSheetConfirmAction(stateHolder)
                composer.updateRememberedValue(confirmAction)
            }
            val holderChangedForDismiss = composer.changed(stateHolder)
            var dismissAction = composer.rememberedValue()
            // The dismiss action has its own slot, so it can be replaced separately from the
            // confirm action.
            if (holderChangedForDismiss || dismissAction === Composer.Empty) {
                dismissAction = DismissAction(stateHolder)
                composer.updateRememberedValue(dismissAction)
            }
            InteracScreenContent(
                confirmAction as () -> Unit,
                dismissAction as () -> Unit,
                formState,
                card,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
