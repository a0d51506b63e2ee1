/*
 * Wraps one InteracScreen.InteracBottomSheet call: the card info, view model and dismiss action
 * captured at construction are passed on unchanged each time Compose invokes it, together with
 * flags derived from the stored changed value.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import app.interac.payment.InteracPaymentViewModel;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class BankCardDetailsContent implements TwoArgFunction {
    public final BankCardInfo cardInfo;
    public final InteracPaymentViewModel state;
    public final DismissAction onAction;
    public final int changed;

    public BankCardDetailsContent(BankCardInfo bankCardInfo, InteracPaymentViewModel interacPaymentViewModel, DismissAction dismissAction, int changed) {
        this.cardInfo = bankCardInfo;
        this.state = interacPaymentViewModel;
        // The dismiss action is only handed to the bottom sheet; this holder never calls it
        // itself.
        this.onAction = dismissAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The incoming flags integer must be an Integer but is not consulted; only the stored
        // changed value shapes the flag argument.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Unlike the fixed-flag holders, this one forwards the caller's changed value with bit 0
        // set; changed = 6 gives RecomposeScopeImplKt.updateChangedFlags(7).
        InteracScreen.InteracBottomSheet(this.cardInfo, this.state, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
